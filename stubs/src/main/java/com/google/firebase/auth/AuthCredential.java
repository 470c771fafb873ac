// Stand-in for Firebase Auth's credential (com.google.firebase.auth), which only works with
// Firebase's servers. With no server to exchange it, a credential makes the signed-in user from
// its own data (createUser).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    public abstract FirebaseUser createUser();
}
