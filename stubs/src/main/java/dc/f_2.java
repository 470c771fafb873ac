// Stands in for Firebase Auth's AuthStateListener under its minified name (LoginActivity, which
// only declares a field of this type; no member of it is used).
package dc;

public interface f_2 {
}
