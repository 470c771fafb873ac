// Stand-in: the minified name (z1.b_2) of Lifecycle's CreationExtras that app.crashlytics.CrashlyticsLogger takes; nothing runs it.
package z1;

public class b_2 {
}
