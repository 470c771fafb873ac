// Stand-in: a renamed executor provider name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package nb;

import java.util.List;

public interface u_2 {
    Object b();

    long g(long minInitiationInterval);

    void w(List<?> list);
}
