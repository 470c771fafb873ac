// Stand-in: a Crashlytics data-collection arbiter name (renamed) whose send task app.threading.DeferredTask sets; nothing runs it.
package datacollection;

public class DataCollectionArbiter {
    public Object sendTask;
}
