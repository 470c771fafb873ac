// Stand-in: the Crashlytics JSON ObjectParser name (renamed) that app.dispatch implements; nothing runs it.
package crashjson;

import android.util.JsonReader;

import java.io.IOException;

public interface ObjectParser {
    Object parse(JsonReader reader) throws IOException;
}
