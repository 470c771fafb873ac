// Stand-in for RxJava's plain queue under the tree's renamed name (app.queue.PlainQueue): a queue
// whose poll throws nothing.
package app.queue;

import io.reactivex.internal.fuseable.SimplePlainQueue;

public interface PlainQueue<T> extends SimplePlainQueue<T> {
}
