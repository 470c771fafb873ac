// Stands in for the Facebook SDK's internal app-events logger under the tree's renamed name
// (analytics.EventLogger; com.bumptech.glide.g_2). Nothing is sent to Facebook: an event and its
// parameters go to the device log. The second constructor argument is the app id (null: the
// default).
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class EventLogger {
    public EventLogger(Context context, String applicationId) {
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.d("EventLogger", "event " + eventName + " " + parameters);
    }
}
