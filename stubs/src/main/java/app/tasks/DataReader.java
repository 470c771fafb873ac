// Stand-in: an ExoPlayer reader interface name (renamed) that app.tasks.DataSource extends; nothing runs it.
package app.tasks;

public interface DataReader {
}
