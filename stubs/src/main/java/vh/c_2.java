// Stands in for Twitter Kit's Callback under its minified name (LoginActivity,
// TwitterLoginButton): told the result of a call, or why it failed.
package vh;

public abstract class c_2 {
    public abstract void success(i_2 result);

    public abstract void failure(t_2 exception);
}
