// Stand-in for Firebase Auth (com.google.firebase.auth), which only works with Firebase's
// servers: sign-in happens on the device and the signed-in user, f (getCurrentUser()), is kept in
// memory. signInWithCredential signs in with a credential; signOut() signs out. b, c and d are the
// auth-state, id-token and auth listeners, which nothing in the app registers.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public final CopyOnWriteArrayList<?> b = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<?> c = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<?> d = new CopyOnWriteArrayList<>();
    public volatile FirebaseUser f;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = credential.createUser();
        f = user;
        return Tasks.forResult((AuthResult) () -> user);
    }

    public void signOut() {
        f = null;
    }
}
