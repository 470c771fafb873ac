// Stand-in for Firebase Auth's GoogleAuthProvider (com.google.firebase.auth): makes the credential
// for a Google ID token and access token.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new GoogleAuthCredential(idToken, accessToken);
    }
}
