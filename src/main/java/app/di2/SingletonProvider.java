/*
 * Hands out one of two process-wide singletons by kind: kind 0 yields
 * InstanceHolder.getInstance(), any other kind the Firebase Performance RemoteConfigManager
 * instance.
 */
package app.di2;

import com.google.firebase.perf.config.RemoteConfigManager;

import provider.InstanceProvider;

import config.InstanceHolder;

import checks.NullChecks;

public final class SingletonProvider implements InstanceProvider {

    // Selects which instance get() returns.
    public final int kind;
    public final ComponentHolder component;

    public SingletonProvider(ComponentHolder component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        // Neither branch reads the component field; both values come from static accessors, called
        // again on every get().
        switch (kind) {
            case 0:
            Object object = InstanceHolder.getInstance();
            NullChecks.checkNotNull(object);
            return object;

            default:
            RemoteConfigManager object1 = RemoteConfigManager.getInstance();
            NullChecks.checkNotNull(object1);
            return object1;
        }
    }
}
