// Stand-in: a renamed Glide memory cache name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package j4;

public interface d_2 {
    void i(int level);
}
