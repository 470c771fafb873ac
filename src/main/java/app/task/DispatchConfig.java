/*
 * Holds the five collaborators a task dispatcher needs: an executor, a backend registry, a work
 * scheduler, an event store and a sync guard. They are public final fields, set once in the
 * constructor.
 */
package app.task;

import backend.BackendRegistry;

import runtime.TaskRuntime;

import scheduling.WorkScheduler;

import storage.EventStore;

import sync.SyncGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DispatchConfig implements EventSink {
    /**
     * This logger is named after TaskRuntime, not this class, so its records go to the TaskRuntime
     * logger and follow that logger's level and handler settings.
     */
    public static final Logger LOGGER = Logger.getLogger(TaskRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry callback;
    public final WorkScheduler scheduler;
    public final EventStore storage;
    public final SyncGuard options;

    public DispatchConfig(
            Executor executor,
            BackendRegistry callback,
            WorkScheduler scheduler,
            EventStore storage,
            SyncGuard options) {

        this.executor = executor;
        this.callback = callback;
        this.scheduler = scheduler;
        this.storage = storage;
        this.options = options;
    }

}
