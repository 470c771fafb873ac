// Stands in for Twitter Kit's TwitterSession under its minified name (LoginActivity): a() is its
// auth token, whose b is the token and c the secret.
package vh;

public class v_2 {
    private final AuthToken authToken;
    public final long userId;
    public final String userName;

    public v_2(AuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    public AuthToken a() {
        return authToken;
    }

    // Twitter Kit's TwitterAuthToken.
    public static final class AuthToken {
        public final String b;
        public final String c;

        public AuthToken(String token, String secret) {
            this.b = token;
            this.c = secret;
        }
    }
}
