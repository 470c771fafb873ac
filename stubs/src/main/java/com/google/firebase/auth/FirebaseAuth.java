// Stand-in for Firebase Auth (com.google.firebase.auth), which only works with Firebase's
// servers: sign-in happens on the device and the signed-in user, f, is kept in memory. a() signs
// in with a credential; b() and signOut() sign out. b, c and d are the auth-state, id-token and
// auth listeners, which nothing in the app registers.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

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

    public Task<FirebaseUser> a(AuthCredential credential) {
        FirebaseUser user = credential.createUser();
        f = user;
        return Tasks.forResult(user);
    }

    public void b() {
        signOut();
    }

    public void signOut() {
        f = null;
    }
}
