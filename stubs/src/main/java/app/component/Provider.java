// Stand-in for Firebase components' container under the tree's renamed name
// (app.component.Provider): a component, or the set of components, of a class.
package app.component;

import app.inject.ComponentStore;

import java.util.Set;

public interface Provider {
    Object get(Class cls);

    Set getSet(Class cls);

    ComponentStore findStore(Class cls);

    ComponentStore findProvider(Class cls);
}
