// Stand-in: the Kotlin Intrinsics name (renamed) that com.bumptech.glide.e calls; nothing runs it.
package intrinsics;

public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String name) {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
    }
}
