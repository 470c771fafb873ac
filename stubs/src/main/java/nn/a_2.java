// Stand-in for the minified org.json JSONArray (nn.a_2), handing on to org.json.
package nn;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a_2 extends JSONArray {

    public a_2() {
        super();
    }

    public a_2(String json) throws JSONException {
        super(json);
    }

    a_2(JSONArray source) throws JSONException {
        super(source.toString());
    }

    // getString
    public String d(int index) throws JSONException {
        return getString(index);
    }

    // length
    public int e() {
        return length();
    }

    // optJSONObject
    public c_2 g(int index) {
        JSONObject object = optJSONObject(index);
        try {
            return object == null ? null : new c_2(object);
        } catch (JSONException e) {
            return null;
        }
    }

    // getInt
    public int a(int index) throws JSONException {
        return getInt(index);
    }

    // getJSONObject
    public c_2 b(int index) throws JSONException {
        return new c_2(getJSONObject(index));
    }
}
