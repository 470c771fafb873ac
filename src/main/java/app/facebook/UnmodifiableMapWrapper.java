/*
 * The constructor passes the given map to Collections.unmodifiableMap; the class holds no fields.
 */
package app.facebook;

import java.util.Collections;
import java.util.Map;

public final class UnmodifiableMapWrapper {
    public UnmodifiableMapWrapper(Map map) {
        Collections.unmodifiableMap(map);
    }
}
