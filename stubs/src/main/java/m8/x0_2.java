// Stand-in: the minified ExoPlayer ParserException name that util.AppUtils throws; nothing throws it.
package m8;

public class x0_2 extends Exception {
    public static x0_2 a(String message, Throwable cause) {
        return null;
    }

    public static x0_2 b(String message) {
        return null;
    }
}
