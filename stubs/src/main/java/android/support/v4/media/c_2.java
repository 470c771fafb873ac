// Stand-in for the minified helper android.support.v4.media.c_2: B checks a value is there (the
// purchase flow in VideoPlayerFragment calls it); a, g, q and o are called by library pieces and
// nothing runs them.
package android.support.v4.media;

public final class c_2 {

    private c_2() {
    }

    // A length helper that app.tasks.UnexpectedIoException calls; nothing runs it.
    public static int g(String text, int length) {
        return 0;
    }

    // Fails when value is missing.
    public static void B(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    // Lifecycle's default factory create(modelClass, extras), which app.crashlytics.CrashlyticsLogger calls.
    public static androidx.lifecycle.q0 a(androidx.lifecycle.s0 factory, Class modelClass, z1.b_2 extras) {
        return null;
    }

    // String joins that app.dispatch and video.render call; nothing runs them.
    public static String q(String a, String b) {
        return null;
    }

    public static String o(String a, int b, String c) {
        return null;
    }
}
