/*
 * Loading this class passes four EntryFactory objects through EntryHooks.init in a fixed order (5,
 * 2, 3, 4). It keeps the results for 2 and 3, and keeps the shared DefaultEntry.
 */
package app.holders;

import core.Entry;

import entries.DefaultEntry;

import factories.EntryFactory;

import hooks.EntryHooks;

public abstract class Registry {
    public static final Entry first;
    public static final Entry second;
    public static final DefaultEntry defaults;

    static {
        EntryHooks.init(new EntryFactory(5));
        first = EntryHooks.init(new EntryFactory(2));
        second = EntryHooks.init(new EntryFactory(3));
        defaults = DefaultEntry.INSTANCE;
        EntryHooks.init(new EntryFactory(4));
    }
}
