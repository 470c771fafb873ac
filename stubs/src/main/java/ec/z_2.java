// Stands in for Firebase Auth's user info (zzt) under its minified name (LoginActivity): c is the
// display name, d the photo URL as text, e that URL parsed (filled in by the caller), m the e-mail.
package ec;

import android.net.Uri;

public class z_2 {
    public final String c;
    public final String d;
    public Uri e;
    public final String m;

    public z_2(String displayName, String photoUrl, String email) {
        this.c = displayName;
        this.d = photoUrl;
        this.m = email;
    }
}
