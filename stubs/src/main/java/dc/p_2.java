// Stands in for Firebase Auth's GoogleAuthCredential under its minified name (LoginActivity): a
// Google ID token (a JWT) and access token. With no Firebase server, signing in with it makes the
// user from the token's own claims: sub, name, picture and email.
package dc;

import android.util.Base64;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class p_2 extends AuthCredential {
    private final String idToken;
    private final String accessToken;

    public p_2(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }

    @Override
    public FirebaseUser createUser() {
        JSONObject claims = new JSONObject();
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length >= 2) {
            try {
                claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            } catch (Exception e) {
                claims = new JSONObject();
            }
        }
        String uid = claims.optString("sub", idToken == null ? "" : Integer.toHexString(idToken.hashCode()));
        ec.z_2 info = new ec.z_2(claims.optString("name", null), claims.optString("picture", null), claims.optString("email", null));
        return new ec.c0_2(uid, getProvider(), info);
    }
}
