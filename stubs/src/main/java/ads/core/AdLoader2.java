// Stand-in for Vungle's ad loader under the tree's name (ads.core.AdLoader2): there is no ad
// server to fetch from, so a load request fetches nothing and no ad ever becomes ready.
package ads.core;

import com.vungle.warren.AdConfig;
import com.vungle.warren.model.j_2;

import android.util.Log;

import executors.SdkExecutors;

public final class AdLoader2 {
    public final SdkExecutors executors = SdkExecutors.INSTANCE;

    public void load(j_2 placement, AdConfig.AdSize size, long delayMillis) {
        Log.d("AdLoader", "no ad server; nothing to load for " + placement.getId());
    }
}
