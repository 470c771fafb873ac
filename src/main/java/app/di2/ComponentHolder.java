/*
 * Groups one context, one registry and two component stores into an immutable holder that the
 * provider classes read from.
 */
package app.di2;

import core.ComponentContext;

import registry.ComponentRegistry;

import store.ComponentStore;

public final class ComponentHolder {

    public final ComponentContext context;

    public final ComponentRegistry registry;

    public final ComponentStore store;

    /**
     * Second store of the same type; RegistryProvider returns it for any kind other than 0.
     */
    public final ComponentStore cache;

    public ComponentHolder(ComponentContext context, ComponentRegistry registry, ComponentStore store, ComponentStore cache) {
        this.context = context;
        this.registry = registry;
        this.store = store;
        this.cache = cache;
    }
}
