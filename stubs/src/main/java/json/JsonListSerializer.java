// Stand-in for the app's renamed Gson serializer (json/de/serialization/serializer.JsonListSerializer,
// json.JsonConverter, mapping.JsonMapper): turns models into JSON and back, handing on to Gson.
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonListSerializer {

    protected final Gson gson;

    public JsonListSerializer() {
        this(new Gson());
    }

    protected JsonListSerializer(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public String serialize(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T deserialize(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
