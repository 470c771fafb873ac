// Stand-in: the minified name (i6.e) of the Facebook SDK's on-device model manager that app.crashlytics.CrashlyticsLogger asks for predictions; nothing runs it.
package i6;

public class e {
    public static String[] f(c_2 task, float[][] denses, String[] texts) {
        return null;
    }
}
