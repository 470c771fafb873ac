// Stand-in: a renamed Dagger name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package y;

public class g_2 {
}
