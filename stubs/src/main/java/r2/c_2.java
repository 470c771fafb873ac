// Stand-in: a renamed SQLite open-helper factory name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package r2;

public interface c_2 {
    d_2 n(b_2 configuration);
}
