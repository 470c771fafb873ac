// Stand-in: a minified thread factory name in emoji2's package that app.tasks.Loader builds; nothing runs it.
package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

public final class a_2 implements ThreadFactory {
    public a_2(String name, int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return null;
    }
}
