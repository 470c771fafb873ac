/*
 * Declares one operation that gathers signals for two id arrays and hands them to a handler.
 */
package signals;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface SignalsCollector {
    void collectSignals(Context context, String[] primaryIds, String[] secondaryIds, SignalsHandler signalsHandler);
}
