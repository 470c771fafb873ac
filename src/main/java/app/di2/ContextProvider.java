/*
 * Supplies either the holder's context or the Firebase Performance SessionManager singleton,
 * depending on a fixed integer kind, passing each through NullChecks.checkNotNull before returning
 * it.
 */
package app.di2;

import com.google.firebase.perf.session.SessionManager;

import checks.NullChecks;

import provider.InstanceProvider;

public final class ContextProvider implements InstanceProvider {

    // Selects which instance get() returns.
    public final int kind;
    public final ComponentHolder component;

    public ContextProvider(ComponentHolder component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        // Only kind 0 yields the context; every other value, including negatives, falls through to
        // the session manager.
        switch (kind) {
            case 0:
            Object object = component.context;
            NullChecks.checkNotNull(object);
            return object;

            default:
            Object object2 = SessionManager.getInstance();
            NullChecks.checkNotNull(object2);
            return object2;
        }
    }
}
