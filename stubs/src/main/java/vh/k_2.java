// Stands in for Twitter Kit's Twitter singleton under its minified name (LoginActivity): h is the
// one instance, made from the app's config; g the logger used when the config gives none.
package vh;

import android.util.Log;

public class k_2 {
    public static final com.vungle.warren.downloader.b_2 g = new com.vungle.warren.downloader.b_2(Log.INFO, 0);
    public static k_2 h;

    public final q_2 config;
    public final com.vungle.warren.downloader.b_2 logger;

    public k_2(q_2 config) {
        this.config = config;
        this.logger = config.logger != null ? config.logger : g;
    }
}
