// Stand-in: an RxJava consumer interface name (renamed) that app.dispatch implements; nothing runs it.
package reactive;

public interface ResultConsumer {
    void accept(Object value);
}
