// Stand-in for Firebase Auth's sign-in result (com.google.firebase.auth): the user signed in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
