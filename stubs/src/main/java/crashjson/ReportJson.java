// Stand-in: the Crashlytics report JSON transform name (renamed) that app.dispatch calls; nothing runs it.
package crashjson;

import android.util.JsonReader;

import jsonenc.JsonEncoder;

public final class ReportJson {
    public static JsonEncoder encoder;

    public static Object parseRecord(JsonReader reader) {
        return null;
    }

    public static Object parseObject(JsonReader reader) {
        return null;
    }

    public static Object parseFrame(JsonReader reader) {
        return null;
    }

    public static Object parseArray(JsonReader reader, ObjectParser parser) {
        return null;
    }
}
