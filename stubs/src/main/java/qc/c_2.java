// Stand-in: a renamed Crashlytics settings transform name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package qc;

import app.provider.MultiProvider;

public interface c_2 {
    a_2 m(MultiProvider timeProvider, nn.c_2 json);
}
