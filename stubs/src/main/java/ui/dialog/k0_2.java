// Stand-in: a renamed Facebook logger name that app.provider.MultiProvider (Kotlin) reads; nothing runs it.
package ui.dialog;

import java.util.HashMap;

public class k0_2 {
    public static HashMap<String, String> f;
}
