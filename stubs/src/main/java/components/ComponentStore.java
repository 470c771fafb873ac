// Stand-in: a component-store name (renamed) that app.dispatch takes; nothing runs it.
package components;

public class ComponentStore {
}
