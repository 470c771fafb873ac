// Stand-in: a Kotlin null-check helper name that app.random, app.di2 and ui.dialog call; nothing runs it.
package checks;

public final class NullChecks {
    public static void checkNotNull(Object value) {
    }

    public static void checkExpressionNotNull(Object value, String expression) {
    }

    public static void checkValueNotNull(Object value, String name) {
    }

    public static void checkParameterNotNull(Object value, String name) {
    }
}
