// Stands in for Firebase Auth's signed-in user (zzx) under its minified name (LoginActivity): a
// FirebaseUser whose b is its user info.
package ec;

import com.google.firebase.auth.FirebaseUser;

public class c0_2 extends FirebaseUser {
    public final z_2 b;

    public c0_2(String uid, String signInProvider, z_2 info) {
        super(uid, signInProvider);
        this.b = info;
    }
}
