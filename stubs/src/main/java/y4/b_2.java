// Stand-in: a renamed Glide byte-buffer util name that app.provider.MultiProvider (Kotlin) calls; nothing runs it.
package y4;

import java.io.File;
import java.nio.ByteBuffer;

public class b_2 {
    public static void b(ByteBuffer buffer, File file) {
    }
}
