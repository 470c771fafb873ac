/*
 * Holds one shared Converter, created when this class first loads.
 */
package app.holders;

import entries.Converter;

public abstract class Converters {
    public static final Converter INSTANCE = new Converter();
}
