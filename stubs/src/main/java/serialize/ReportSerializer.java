// Stand-in: the Crashlytics report serializer name (renamed) that app.dispatch reads; nothing runs it.
package serialize;

public class ReportSerializer {
    public static ReportSerializer DEFAULT;
}
