// Stands in for Play Core's review service under its minified name (MainActivity.getReviewInfo):
// b is the app's package name, a is the link that runs its requests, c its logger.
package pb;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

public class e {
    public static final Logger c = new Logger();
    public final Connection a = new Connection();
    public final String b;

    public e(Context context) {
        this.b = context.getPackageName();
    }

    // Logs under the PlayCore tag at the given priority.
    public static final class Logger {
        public void b(int priority, String format, Object[] args) {
            Log.println(priority, "PlayCore", String.format(Locale.US, format, args));
        }
    }

    // The link to the Play Store's review service: there is no store to bind to, so each request
    // runs at once.
    public static final class Connection {
        public void a(Runnable request) {
            request.run();
        }
    }
}
