// Stand-in for Gson's JsonElement under the minified name the tree gives it (de.t_2), wrapping
// Gson's own: e() is its array's elements, f() the object, j() the string, d() the int.
package de;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    final JsonElement element;

    t_2(JsonElement element) {
        this.element = element;
    }

    static t_2 wrap(JsonElement element) {
        if (element == null) {
            return null;
        }
        return element.isJsonObject() ? new w_2(element.getAsJsonObject()) : new t_2(element);
    }

    public List<t_2> e() {
        List<t_2> items = new ArrayList<>();
        for (JsonElement item : element.getAsJsonArray()) {
            items.add(wrap(item));
        }
        return items;
    }

    public w_2 f() {
        return new w_2(element.getAsJsonObject());
    }

    public String j() {
        return element.getAsString();
    }

    public int d() {
        return element.getAsInt();
    }
}
