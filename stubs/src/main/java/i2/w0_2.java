// Stand-in: a renamed Navigation navigator-name cache name that app.provider.MultiProvider (Kotlin) reads; nothing runs it.
package i2;

public class w0_2 {
    public static Object b;
}
