// Stands in for Twitter Kit's TwitterConfig under its minified name (LoginActivity): the context,
// logger, auth config, executor (null: the default) and debug flag Twitter is set up with.
package vh;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class q_2 {
    public final Context context;
    public final com.vungle.warren.downloader.b_2 logger;
    public final n_2 authConfig;
    public final ExecutorService executor;
    public final boolean debug;

    public q_2(Context context, com.vungle.warren.downloader.b_2 logger, n_2 authConfig, ExecutorService executor, Boolean debug) {
        this.context = context.getApplicationContext();
        this.logger = logger;
        this.authConfig = authConfig;
        this.executor = executor;
        this.debug = debug != null && debug;
    }
}
