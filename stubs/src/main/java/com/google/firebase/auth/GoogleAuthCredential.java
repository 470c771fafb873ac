// Stands in for Firebase Auth's GoogleAuthCredential (LoginActivity, through
// GoogleAuthProvider.getCredential): a Google ID token (a JWT) and access token. With no Firebase
// server, signing in with it makes the user from the token's own claims: sub, name, picture and
// email.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleAuthCredential extends AuthCredential {
    private final String idToken;
    private final String accessToken;

    GoogleAuthCredential(String idToken, String accessToken) {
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
        return new FirebaseUser(uid, getProvider(), claims.optString("name", null), claims.optString("picture", null), claims.optString("email", null)) {
        };
    }
}
