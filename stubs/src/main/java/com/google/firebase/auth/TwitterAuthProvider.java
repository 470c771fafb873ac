// Stand-in for Firebase Auth's TwitterAuthProvider (com.google.firebase.auth): makes the
// credential for a Twitter token and secret.
package com.google.firebase.auth;

public class TwitterAuthProvider {
    private TwitterAuthProvider() {
    }

    public static AuthCredential getCredential(String token, String secret) {
        return new TwitterAuthCredential(token, secret);
    }
}
