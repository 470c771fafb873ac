// Stand-in: the Crashlytics binary-image builder name (renamed) that app.dispatch fills; nothing runs it.
package builders;

public class BinaryImageBuilder {
    public String name;
    public long size;
    public String uuid;
    public long baseAddress;

    public BinaryImageBuilder(int kind) {
    }

    public Object build() {
        return null;
    }
}
