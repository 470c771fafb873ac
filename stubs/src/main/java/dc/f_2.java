// Stands in for Firebase Auth's AuthStateListener under its minified name (LoginActivity, which
// only declares a field of this type).
package dc;

import com.google.firebase.auth.FirebaseAuth;

public interface f_2 {
    void onAuthStateChanged(FirebaseAuth auth);
}
