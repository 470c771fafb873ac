// Stand-in for RxJava's queue-drain state under the tree's renamed name (app.operator.SourceState):
// the count of pending drain signals, the terminal flags, and how a value reaches the subscriber.
package app.operator;

import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SourceState extends AtomicInteger {
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;

    public abstract void accept(Subscriber subscriber, Object value);
}
