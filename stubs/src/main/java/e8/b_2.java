// Stand-in: a renamed Gson object constructor name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package e8;

public interface b_2 {
    Object t();
}
