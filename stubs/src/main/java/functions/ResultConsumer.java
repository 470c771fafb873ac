// Stand-in: an RxJava consumer name that util.func calls; nothing runs it.
package functions;

public interface ResultConsumer {
    void accept(Object value);
}
