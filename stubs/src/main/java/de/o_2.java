// Stand-in for the minified Gson (de.o_2): h = toJson, b = fromJson with the class first.
package de;

import com.google.gson.Gson;

public class o_2 extends json.JsonListSerializer {

    public o_2() {
        super();
    }

    o_2(Gson gson) {
        super(gson);
    }

    public String h(Object value) {
        return gson.toJson(value);
    }

    // fromJson with a type
    public <T> T c(String json, java.lang.reflect.Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
