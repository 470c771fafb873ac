// Stand-in: the minified name (androidx.lifecycle.s0) of Lifecycle's ViewModelProvider.Factory that app.crashlytics.CrashlyticsLogger implements; nothing runs it.
package androidx.lifecycle;

public interface s0 {
    q0 create(Class modelClass);

    q0 create(Class modelClass, z1.b_2 extras);
}
