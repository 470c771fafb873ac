// Stand-in for Unity Ads' GMA ad request under the tree's renamed name (adinfo.AdRequest): it is
// bound to the activity the ad would show in.
package adinfo;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class AdRequest {
    private WeakReference<Activity> activity;

    public void bindActivity(Activity current) {
        activity = new WeakReference<>(current);
    }
}
