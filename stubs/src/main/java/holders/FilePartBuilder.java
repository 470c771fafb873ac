// Stand-in: the Crashlytics report-file builder name (renamed) that app.dispatch fills; nothing runs it.
package holders;

public class FilePartBuilder {
    public Object filename;
    public Object contents;

    public FilePartBuilder(int kind) {
    }
}
