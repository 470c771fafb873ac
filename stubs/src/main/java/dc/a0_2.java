// Stands in for Firebase Auth's TwitterAuthCredential under its minified name (LoginActivity): a
// Twitter token and secret. With no Firebase server, signing in with it makes a user named by the
// token; Twitter gives no profile with it.
package dc;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;

public class a0_2 extends AuthCredential {
    private final String token;
    private final String secret;

    public a0_2(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    @Override
    public String getProvider() {
        return "twitter.com";
    }

    @Override
    public FirebaseUser createUser() {
        return new ec.c0_2(Integer.toHexString(token.hashCode()), getProvider(), new ec.z_2(null, null, null));
    }
}
