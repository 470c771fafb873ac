// Stand-in: a name (renamed) that app.threading.DeferredTask hands to reporting.TaskUtils; nothing runs it.
package ui;

public class AnimatedPanel {
}
