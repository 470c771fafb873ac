// Stand-in for Firebase Auth's token result (com.google.firebase.auth): a is the ID token and a()
// the provider the user signed in with ("google.com", "twitter.com", ...).
package com.google.firebase.auth;

public class GetTokenResult {
    public final String a;
    private final String signInProvider;

    public GetTokenResult(String token, String signInProvider) {
        this.a = token;
        this.signInProvider = signInProvider;
    }

    public String a() {
        return signInProvider;
    }
}
