// Stand-in: a renamed Firebase component name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package s8;

import vb.a_2;

public interface c_2 {
    a_2 c();

    a_2 l();

    void p(boolean enabled, boolean isExclusive);
}
