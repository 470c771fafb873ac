/*
 * Keeps one shared instance in the static INSTANCE, holding two raw lists, items and listeners,
 * which start empty.
 */
package app.registry;

import java.util.ArrayList;

public final class Registry {

    public static Registry INSTANCE = new Registry();

    public final ArrayList items;

    public final ArrayList listeners;

    public Registry() {
        this.items = new ArrayList();
        this.listeners = new ArrayList();
    }

}
