// Stand-in: the transcoder's GL helper name (renamed) that render.gl calls; nothing runs it.
package glutil;

public final class GlUtil {
    public static float[] IDENTITY_MATRIX;

    public static void checkGlError(String op) {
    }
}
