/*
 * Groups the analytics collaborators in one object: the event sender, executor and clock come from
 * the caller, while the EventCache and SessionState are created here and belong to this instance.
 */
package app.analytics;

import java.util.concurrent.ExecutorService;

import app.cache.EventCache;
import app.session.EventSender;
import app.task.TaggedDelegate;

public final class AnalyticsManager {
    public final EventCache eventCache;
    public final EventSender sender;
    public final ExecutorService executor;
    /**
     * SessionActivityCallbacks synchronizes on this instance when it decides whether a session has
     * started.
     */
    public final SessionState sessionState;
    public final TaggedDelegate clock;

    public AnalyticsManager(EventSender sender, ExecutorService executor, TaggedDelegate clock) {
        EventCache eventCache = new EventCache(12);
        SessionState sessionState = new SessionState();
        this.eventCache = eventCache;
        this.sender = sender;
        this.executor = executor;
        this.sessionState = sessionState;
        this.clock = clock;
    }
}
