// Stand-in: an interface name (renamed) that app.tasks2.TimeoutOption implements; nothing runs it.
package app.tasks2;

public interface IntClickListener {
}
