// Stand-in: an RxJava notification constants name that util.func reads; nothing runs it.
package events;

public final class Events {
    public static final Event COMPLETE = new Event();
}
