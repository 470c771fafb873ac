// Stand-in: a renamed Dagger module name that app.provider.MultiProvider (Kotlin) reads; nothing runs it.
package i8;

public class a_2 {
    public static Object f;
}
