// Stand-in: a renamed Volley error handler name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package fe;

public interface q_2 {
    void s(Throwable e);
}
