// Stand-in: the minified name (s6.a_2) of the Facebook SDK's crash shield that app.crashlytics.CrashlyticsLogger checks and reports to; nothing runs it.
package s6;

public class a_2 {
    public static boolean b(Object owner) {
        return false;
    }

    public static void a(Object owner, Throwable error) {
    }
}
