// Stand-in for Google Play Billing's internal iterable helper (com.google.android.gms.internal.
// play_billing, minified name kept): zza gives the first element, or fallback when there is none.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzz {
    private zzz() {
    }

    public static <T> T zza(Iterable<? extends T> items, T fallback) {
        Iterator<? extends T> it = items.iterator();
        return it.hasNext() ? it.next() : fallback;
    }
}
