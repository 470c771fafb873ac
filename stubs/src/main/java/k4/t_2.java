// Stand-in: a renamed Glide file opener name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package k4;

import java.io.File;

public interface t_2 {
    Class<?> a();

    Object k(File file);

    void v(Object data);
}
