// Stand-in: a renamed Glide model-loader factory name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package k4;

public interface i_2 {
    s_2 j(y_2 multiFactory);
}
