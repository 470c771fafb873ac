// Stand-in for Firebase Auth's user (com.google.firebase.auth), which only works with Firebase's
// servers: a user signed in on the device. e0 gives its ID token, made locally.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseUser {
    private final String uid;
    private final String signInProvider;

    protected FirebaseUser(String uid, String signInProvider) {
        this.uid = uid;
        this.signInProvider = signInProvider;
    }

    public String getUid() {
        return uid;
    }

    public Task<GetTokenResult> e0(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("local." + uid, signInProvider));
    }
}
