/*
 * Watches activity starts to decide when a new analytics session begins; the other lifecycle
 * callbacks do nothing. When the sender reports a session, it checks under the SessionState lock
 * whether more than six hours have passed since the last session time or the UTC day has changed.
 * If no start is already pending, it sets the flag and, after releasing the lock, submits a
 * DispatchRunnable to the manager's executor.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Calendar;

import app.dispatch.DispatchRunnable;
import app.session.SessionInfo;
import app.ui.animation.MultiHolder;

public final class SessionActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MultiHolder holder;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The holder's payload must be an AnalyticsManager, or this cast throws
        // ClassCastException.
        AnalyticsManager payload = (AnalyticsManager) holder.payload;
        SessionInfo sessionInfo = payload.sender.getSession();
        payload.eventCache.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        boolean displaySessionStart = false;
        if (sessionInfo != null) {
            SessionState sessionState = payload.sessionState;
            synchronized (sessionState) {
                long lastSessionTime = sessionState.lastSessionTime;
                // A session lasts at most six hours
                boolean sessionLengthExceeded = currentTimeMillis - lastSessionTime > 21600000;
                Calendar calendar = sessionState.calendar;
                calendar.setTimeInMillis(currentTimeMillis);
                // Calendar fields 6 and 1 are DAY_OF_YEAR and YEAR. Because the calendar is in
                // UTC, a last session at 23:50 and a start at 00:10 the next UTC day count as
                // different days after only 20 minutes.
                int currentDay = calendar.get(6);
                int currentYear = calendar.get(1);
                // The one shared calendar is reset here, so the current day and year must be read
                // before this line.
                sessionState.calendar.setTimeInMillis(lastSessionTime);
                int localDay = sessionState.calendar.get(6);
                int localYear = sessionState.calendar.get(1);
                boolean differentDay = (currentDay == localDay && currentYear == localYear) ^ true;
                // The pending flag stops repeated starts from queuing more than one dispatch until
                // the flag is cleared.
                if (!sessionState.sessionStartPending && (sessionLengthExceeded || differentDay)) {
                    sessionState.sessionStartPending = true;
                    displaySessionStart = true;
                }
            }
        }

        if (displaySessionStart) {
            payload.executor.submit(new DispatchRunnable(payload, 9));
        }
    }

    public SessionActivityCallbacks(MultiHolder holder) {
        this.holder = holder;
    }
}
