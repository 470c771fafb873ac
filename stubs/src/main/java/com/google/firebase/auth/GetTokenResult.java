// Stand-in for Firebase Auth's token result (com.google.firebase.auth): getToken() is the ID token
// and getSignInProvider() the provider the user signed in with ("google.com", "twitter.com", ...).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;
    private final String signInProvider;

    public GetTokenResult(String token, String signInProvider) {
        this.token = token;
        this.signInProvider = signInProvider;
    }

    public String getToken() {
        return token;
    }

    public String getSignInProvider() {
        return signInProvider;
    }
}
