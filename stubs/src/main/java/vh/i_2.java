// Stands in for Twitter Kit's Result under its minified name (LoginActivity): a is what a call
// gave (a session, or the account's e-mail).
package vh;

public class i_2 {
    public final Object a;

    public i_2(Object a) {
        this.a = a;
    }
}
