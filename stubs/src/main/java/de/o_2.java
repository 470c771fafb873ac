// Stand-in for the minified Gson (de.o_2) that ads.core.AdMarkup reads through: b = fromJson with the class first.
package de;

import com.google.gson.Gson;

public class o_2 {

    protected final Gson gson;

    o_2(Gson gson) {
        this.gson = gson;
    }

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
