// Stand-in: Gson's JsonArray under the tree's name (json.JsonArray) that app.tasks4.MultiTaskRunnable reads; nothing runs it.
package json;

public class JsonArray {
    public int size() {
        return 0;
    }

    public JsonObject get(int index) {
        return null;
    }
}
