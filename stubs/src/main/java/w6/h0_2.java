// Stands in for the Facebook SDK's LoginResult under its minified name (LoginActivity): a is the
// new access token.
package w6;

public class h0_2 {
    public final y5.b_2 a;

    public h0_2(y5.b_2 a) {
        this.a = a;
    }
}
