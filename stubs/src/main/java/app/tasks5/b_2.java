// Stand-in: the Play Core task failure listener under the tree's name (app.tasks5.b_2) that app.crashlytics.CrashlyticsLogger implements; nothing runs it.
package app.tasks5;

public interface b_2 {
    void onFailure(Exception e);
}
