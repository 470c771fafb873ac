// Stands in for the Facebook SDK's AccessTokenManager under its minified name (LoginActivity,
// MainActivity; MainActivity also calls it auth.TokenStore): r() (also getCurrentToken()) is the
// current access token, J(token) replaces it (null logs out).
package p4;

public final class a_2 {
    private static y5.b_2 current;

    private a_2() {
    }

    public static synchronized y5.b_2 r() {
        return current;
    }

    public static y5.b_2 getCurrentToken() {
        return r();
    }

    public static synchronized void J(y5.b_2 token) {
        current = token;
    }
}
