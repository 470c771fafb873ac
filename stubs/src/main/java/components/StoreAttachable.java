// Stand-in: a component-store interface name (renamed) that app.dispatch implements; nothing runs it.
package components;

public interface StoreAttachable {
    void attach(ComponentStore store);
}
