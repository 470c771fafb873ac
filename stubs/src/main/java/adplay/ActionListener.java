// Stand-in: Vungle's web action listener under the tree's name (adplay.ActionListener) that bridge.JavascriptBridge calls; nothing runs it.
package adplay;

public interface ActionListener {
    void onAction(String command);
}
