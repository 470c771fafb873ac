// Stand-in: the Crashlytics report-file name (renamed) that app.dispatch creates; nothing runs it.
package reports;

public class ReportFile {
    public ReportFile(String filename, byte[] contents) {
    }
}
