// Stand-in: a renamed Facebook error classification name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package n6;

import java.util.Map;

public class t_2 {
    public static t_2 e;

    public t_2(Object otherErrors, Map<Integer, ? extends java.util.Set<Integer>> transientErrors,
            Map<Integer, ? extends java.util.Set<Integer>> loginRecoverableErrors, Object otherRecoveryMessage,
            Object transientRecoveryMessage, Object loginRecoverableRecoveryMessage) {
    }
}
