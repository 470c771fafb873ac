// Stand-in: a renamed library hook name that app.holders calls; nothing runs it.
package hooks;

import core.Entry;
import factories.EntryFactory;

public final class EntryHooks {
    public static Entry init(EntryFactory factory) {
        return null;
    }
}
