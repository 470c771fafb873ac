// Stands in for Kotlin's string helpers under the tree's renamed name (text.StringUtils;
// com.bumptech.glide.g_2): indexOfQuery is where a URI string's query ('?') starts (-1: none);
// equalsIgnoreCase is null-safe.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static int indexOfQuery(String uri) {
        return uri.indexOf('?');
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
