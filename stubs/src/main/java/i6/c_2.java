// Stand-in: the minified name (i6.c_2) of the Facebook SDK's on-device model task list that app.crashlytics.CrashlyticsLogger names; nothing runs it.
package i6;

public enum c_2 {
    MTML_INTEGRITY_DETECT
}
