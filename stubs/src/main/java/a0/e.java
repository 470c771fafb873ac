// Stand-in: a renamed executor wrapper name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package a0;

import java.util.concurrent.Executor;

public class e {
    public e(Executor executor, int type) {
    }
}
