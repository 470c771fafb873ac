// Stand-in: Gson's JsonObject under the tree's name (json.JsonObject) that app.tasks4.MultiTaskRunnable reads; get() gives an
// element, typed as this class, which has the element reads the pieces make; nothing runs it.
package json;

public class JsonObject {
    public boolean has(String name) {
        return false;
    }

    public JsonObject get(String name) {
        return null;
    }

    public JsonArray getAsJsonArray(String name) {
        return null;
    }

    public JsonObject getAsJsonObject(String name) {
        return null;
    }

    public boolean isJsonNull() {
        return false;
    }

    public JsonObject getAsJsonObject() {
        return null;
    }

    public String getAsString() {
        return null;
    }

    public long getAsLong() {
        return 0L;
    }
}
