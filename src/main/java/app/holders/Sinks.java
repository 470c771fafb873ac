/*
 * Holds one shared Sink, created when this class first loads.
 */
package app.holders;

public abstract class Sinks {
    public static final entries.Sink INSTANCE = new entries.Sink();
}
