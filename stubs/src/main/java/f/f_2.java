// Stand-in: a renamed Facebook permissions lists name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package f;

import java.util.List;

public class f_2 {
    public f_2(List<String> granted, List<String> declined, List<String> expired) {
    }
}
