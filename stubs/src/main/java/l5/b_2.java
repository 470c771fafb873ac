// Stand-in: a renamed data binding name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package l5;

import androidx.databinding.v_2;

import java.lang.ref.ReferenceQueue;

public class b_2 {
    public Object b;

    public b_2(v_2 binding, int localFieldId, ReferenceQueue<?> referenceQueue) {
    }
}
