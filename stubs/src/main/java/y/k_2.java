// Stand-in: a renamed Dagger provider name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package y;

public interface k_2 {
    Object get();
}
