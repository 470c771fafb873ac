// Stand-in for Firebase Auth's user (com.google.firebase.auth), which only works with Firebase's
// servers: a user signed in on the device, with the display name, photo URL and e-mail its
// credential gave. getIdToken gives its ID token, made locally. getPhotoUrl parses the photo URL
// the first time it is asked for and keeps the parsed Uri; with no photo URL it is null.
package com.google.firebase.auth;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseUser {
    private final String uid;
    private final String signInProvider;
    private final String displayName;
    private final String photoUrl;
    private final String email;
    private Uri parsedPhotoUrl;

    protected FirebaseUser(String uid, String signInProvider, String displayName, String photoUrl, String email) {
        this.uid = uid;
        this.signInProvider = signInProvider;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        if (!TextUtils.isEmpty(photoUrl) && parsedPhotoUrl == null) {
            parsedPhotoUrl = Uri.parse(photoUrl);
        }
        return parsedPhotoUrl;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("local." + uid, signInProvider));
    }
}
