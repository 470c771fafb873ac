// Stand-in: a renamed Crashlytics session settings name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package f1;

public class x_2 {
    public x_2(int maxCustomExceptionEvents, int maxCompleteSessionsCount, int a, int b) {
    }
}
