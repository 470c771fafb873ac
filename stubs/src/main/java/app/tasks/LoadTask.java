// Stand-in: an ExoPlayer Loader.LoadTask name (renamed) that app.tasks.Loader holds; nothing runs it.
package app.tasks;

public class LoadTask {
}
