/*
 * Returns the holder's registry for kind 0 and its cache store for any other kind, passing each
 * through NullChecks.checkNotNull first.
 */
package app.di2;

import checks.NullChecks;

import provider.InstanceProvider;

public final class RegistryProvider
        implements InstanceProvider {

    // Selects which instance get() returns.
    public final int kind;
    public final ComponentHolder component;


    /**
     * The second argument becomes kind, which is final and so fixes which store this provider
     * returns.
     */
    public RegistryProvider(ComponentHolder component, int i) {
        this.kind = i;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
            Object object = component.registry;
            NullChecks.checkNotNull(object);
            return object;

            default:
            Object object2 = component.cache;
            NullChecks.checkNotNull(object2);
            return object2;
        }
    }
}
