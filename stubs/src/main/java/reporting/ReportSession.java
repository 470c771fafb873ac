// Stand-in: a Crashlytics session holder name (renamed) that app.dispatch reads; nothing runs it.
package reporting;

public final class ReportSession {
    public static Object current;
}
