// Stands in for Twitter Kit's TwitterAuthConfig under its minified name (LoginActivity): the app's
// consumer key and secret.
package vh;

public class n_2 {
    public final String consumerKey;
    public final String consumerSecret;

    public n_2(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
