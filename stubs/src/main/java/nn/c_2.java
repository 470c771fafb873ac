// Stand-in for the minified org.json JSONObject (nn.c_2, also called nn.ApiErrorHandler), handing on to org.json.
package nn;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c_2 extends JSONObject {

    public c_2() {
        super();
    }

    public c_2(String json) throws JSONException {
        super(json);
    }

    c_2(JSONObject source) throws JSONException {
        super(source.toString());
    }

    // getJSONArray
    public a_2 e(String name) throws JSONException {
        return new a_2(getJSONArray(name));
    }

    // getJSONObject
    public c_2 f(String name) throws JSONException {
        return new c_2(getJSONObject(name));
    }

    // getString
    public String h(String name) throws JSONException {
        return getString(name);
    }

    // has
    public boolean i(String name) {
        return has(name);
    }

    // optJSONArray
    public a_2 q(String name) {
        JSONArray array = optJSONArray(name);
        try {
            return array == null ? null : new a_2(array);
        } catch (JSONException e) {
            return null;
        }
    }

    // put, value first
    public c_2 w(long value, String name) throws JSONException {
        put(name, value);
        return this;
    }

    // optInt
    public int p(String name) {
        return optInt(name);
    }

    // optString
    public String t(String name) {
        return optString(name);
    }

    // put, value first
    public c_2 x(Object value, String name) throws JSONException {
        put(name, value);
        return this;
    }
}
