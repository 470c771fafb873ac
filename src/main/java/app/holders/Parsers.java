/*
 * Holds one shared Parser, created when this class first loads.
 */
package app.holders;

import entries.Parser;

public abstract class Parsers {
    public static final Parser INSTANCE = new Parser();
}
