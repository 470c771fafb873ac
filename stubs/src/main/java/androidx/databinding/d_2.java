// Stand-in: a renamed data binding weak-listener factory name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public interface d_2 {
    w_2 r(v_2 binding, int localFieldId, ReferenceQueue<?> referenceQueue);
}
