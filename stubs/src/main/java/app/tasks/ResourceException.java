// Stand-in: an exception name that app.tasks.DataSource's close declares; nothing throws it.
package app.tasks;

public class ResourceException extends Exception {
}
