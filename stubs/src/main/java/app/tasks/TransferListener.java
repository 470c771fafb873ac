// Stand-in: an ExoPlayer TransferListener name (renamed) that app.tasks.DataSource takes; nothing runs it.
package app.tasks;

public interface TransferListener {
}
