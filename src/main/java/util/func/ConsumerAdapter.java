/*
 * Passes events to a ResultConsumer: apply casts its second argument to Event, forwards it and
 * returns the first argument unchanged, while run sends the COMPLETE event. A non-null second
 * argument that is not an Event makes apply throw ClassCastException.
 */
package util.func;

import events.Event;
import events.Events;

import functions.Action;
import functions.BiFunction;
import functions.ResultConsumer;

public final class ConsumerAdapter implements BiFunction, Action {

    public final ResultConsumer consumer;

    public ConsumerAdapter(ResultConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final Object apply(Object u, Object v) {
        Event throwable = (Event) v;
        consumer.accept(throwable);
        return u;
    }

    @Override
    public final void run() {
        consumer.accept(Events.COMPLETE);
    }
}
