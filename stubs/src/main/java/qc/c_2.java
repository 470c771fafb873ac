// Stand-in: a renamed Crashlytics settings transform name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package qc;

import app.provider.MultiProvider;
import org.json.JSONObject;

public interface c_2 {
    a_2 m(MultiProvider timeProvider, JSONObject json);
}
