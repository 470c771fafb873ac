// Stand-in: an RxJava notification name that util.func casts to; nothing runs it.
package events;

public class Event {
}
