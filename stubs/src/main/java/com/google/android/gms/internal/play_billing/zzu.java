// Stand-in for Google Play Billing's internal immutable list (com.google.android.gms.internal.
// play_billing, minified names kept): zzk copies a list, zzl is the empty one.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    public static List zzk(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }

    public static List zzl() {
        return Collections.emptyList();
    }
}
