// Stand-in for Gson's JsonObject under the minified name the tree gives it (de.w_2), wrapping
// Gson's own: p() and q() give a member. Gson reads it as a JSON object (see Adapter).
package de;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(w_2.Adapter.class)
public class w_2 extends t_2 {
    w_2(JsonObject object) {
        super(object);
    }

    /**
     * Gives false for a member whose value is JSON null, unlike Gson's JsonObject.has, which gives
     * true whenever the member is present.
     */
    public boolean has(String name) {
        JsonElement member = element.getAsJsonObject().get(name);
        return member != null && !member.isJsonNull();
    }

    public t_2 p(String name) {
        return wrap(element.getAsJsonObject().get(name));
    }

    public t_2 q(String name) {
        return p(name);
    }

    public static final class Adapter extends TypeAdapter<w_2> {
        @Override
        public void write(JsonWriter out, w_2 value) throws IOException {
            TypeAdapters.JSON_ELEMENT.write(out, value == null ? null : value.element);
        }

        @Override
        public w_2 read(JsonReader in) throws IOException {
            JsonElement element;
            try {
                element = TypeAdapters.JSON_ELEMENT.read(in);
            } catch (JsonParseException e) {
                throw new a0_2(e);
            }
            if (element == null || element.isJsonNull()) {
                return null;
            }
            if (!element.isJsonObject()) {
                throw new a0_2(new JsonParseException("Not a JSON object: " + element));
            }
            return new w_2(element.getAsJsonObject());
        }
    }
}
