// Stand-in for the minified string-building helper android.support.v4.media.c_2: u(text) starts a
// StringBuilder with text, B checks a value is there, C logs.
package android.support.v4.media;

public final class c_2 {

    private c_2() {
    }

    public static StringBuilder u(String text) {
        return new StringBuilder(text);
    }

    // Fails when value is missing.
    public static void B(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    // Logs text followed by value under tag.
    public static void C(String text, String value, String tag) {
        android.util.Log.d(tag, text + value);
    }
}
