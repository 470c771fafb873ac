/*
 * Declares one operation that maps a Source and a long value to a long.
 */
package app.transform;

import app.source.Source;

public interface Reader {
    long transform(Source source, long value);
}
