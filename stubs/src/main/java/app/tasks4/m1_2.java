// Stand-in: a renamed thread-factory name that app.provider.MultiProvider (Kotlin) reads; nothing runs it.
package app.tasks4;

import java.util.concurrent.ThreadFactory;

public class m1_2 {
    public static ThreadFactory a;
}
