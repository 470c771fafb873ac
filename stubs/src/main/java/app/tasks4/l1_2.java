// Stand-in: Play Core's asset-pack logger under the tree's name (app.tasks4.l1_2) that app.crashlytics.CrashlyticsLogger logs to; nothing runs it.
package app.tasks4;

public class l1_2 {
    public static l1_2 e;

    public void b(int priority, String message, Object[] args) {
    }
}
