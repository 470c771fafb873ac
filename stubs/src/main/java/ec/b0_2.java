// Stand-in: a renamed Crashlytics feature flags name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package ec;

public class b0_2 {
    public b0_2(boolean collectReports, boolean collectAnrs) {
    }
}
