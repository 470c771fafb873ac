/*
 * Four untyped AtomicReferences for session, placement, ad and callback, each starting null and
 * updated atomically.
 */
package ads.core;

import java.util.concurrent.atomic.AtomicReference;

public final class AdStateHolder {
    public final AtomicReference sessionRef = new AtomicReference();
    public final AtomicReference placementRef = new AtomicReference();
    public final AtomicReference adRef = new AtomicReference() ;
    public final AtomicReference callbackRef = new AtomicReference();
}
