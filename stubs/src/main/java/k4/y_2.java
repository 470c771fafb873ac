// Stand-in: a renamed Glide multi-model-loader factory name that app.provider.MultiProvider (Kotlin) calls; nothing runs it.
package k4;

public class y_2 {
    public Object b(Class<?> modelClass, Class<?> dataClass) {
        return null;
    }
}
