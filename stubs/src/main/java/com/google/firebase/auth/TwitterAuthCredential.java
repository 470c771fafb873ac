// Stands in for Firebase Auth's TwitterAuthCredential (LoginActivity, through
// TwitterAuthProvider.getCredential): a Twitter token and secret. With no Firebase server, signing
// in with it makes a user named by the token; Twitter gives no profile with it.
package com.google.firebase.auth;

public class TwitterAuthCredential extends AuthCredential {
    private final String token;
    private final String secret;

    TwitterAuthCredential(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    @Override
    public String getProvider() {
        return "twitter.com";
    }

    @Override
    public FirebaseUser createUser() {
        return new FirebaseUser(Integer.toHexString(token.hashCode()), getProvider(), null, null, null) {
        };
    }
}
