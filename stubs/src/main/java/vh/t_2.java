// Stands in for Twitter Kit's TwitterException under its minified name (LoginActivity).
package vh;

public class t_2 extends RuntimeException {
    public t_2(String message) {
        super(message);
    }
}
