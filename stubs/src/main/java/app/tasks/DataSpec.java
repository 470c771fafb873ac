// Stand-in: an ExoPlayer DataSpec name (renamed) that app.tasks.DataSource takes; nothing runs it.
package app.tasks;

public class DataSpec {
}
