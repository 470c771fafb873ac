/*
 * Implements Reader as the identity: it returns value unchanged and ignores source.
 */
package app.transform;

import app.source.Source;

public final class IdentityReader implements Reader {
    @Override
    public final long transform(Source source, long value) {
        return value;
    }
}
