// Stand-in: a consumer interface name (renamed) that app.dispatch implements to release media periods; nothing runs it.
package resources;

public interface Releaser {
    void accept(Object value);
}
