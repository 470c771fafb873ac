// Stand-in: a renamed Navigation Navigator.Name annotation name that app.provider.MultiProvider (Kotlin) reads; nothing runs it.
package i2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface t0_2 {
    String value();
}
