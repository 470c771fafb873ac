// Stand-in: a renamed Glide model loader name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package k4;

public class a0_2 implements s_2 {
    public a0_2(Object loader, int type) {
    }
}
