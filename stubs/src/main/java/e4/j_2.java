// Stand-in: the minified name (e4.j_2) of Glide's Option.CacheKeyUpdater that app.crashlytics.CrashlyticsLogger implements; nothing runs it.
package e4;

import java.security.MessageDigest;

public interface j_2 {
    void a(byte[] bytes, Object value, MessageDigest digest);
}
