// Stand-in: a renamed data binding name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public class u_2 {
    public w_2 a;

    public u_2(v_2 binding, int localFieldId, ReferenceQueue<?> referenceQueue) {
    }
}
