// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin), which stays off the class
// path. The app only declares a field of this type.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInClient {
    private GoogleSignInClient() {
    }
}
