// Stand-in: a renamed Glide encoder name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package e4;

import java.io.File;

public interface c_2 {
    boolean u(Object data, File file, l_2 options);
}
