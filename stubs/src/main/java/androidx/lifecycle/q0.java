// Stand-in: the minified name (androidx.lifecycle.q0) of Lifecycle's ViewModel that app.crashlytics.CrashlyticsLogger creates; nothing runs it.
package androidx.lifecycle;

public class q0 {
}
