/*
 * Session timing data guarded by its own monitor, with a UTC calendar.
 */
package app.analytics;

import java.util.Calendar;
import java.util.TimeZone;

public final class SessionState {
    public final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    public long lastSessionTime;
    public boolean sessionStartPending;
}
