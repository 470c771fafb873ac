/*
 * Holds one shared Encoder, created when this class first loads.
 */
package app.holders;

import entries.Encoder;

public abstract class Encoders {
    public static final Encoder INSTANCE = new Encoder();
}
