// Stand-in for the app's renamed org.json JSONObject (json/jsonparse/api/network/parsing/handler.ApiErrorHandler):
// a JSON object read from a response body, handing on to org.json.
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiErrorHandler extends JSONObject {

    public ApiErrorHandler() {
        super();
    }

    public ApiErrorHandler(String json) throws JSONException {
        super(json);
    }

    ApiErrorHandler(JSONObject source) throws JSONException {
        super(source.toString());
    }

    public ApiErrorArray getArray(String name) throws JSONException {
        return getJSONArray(name);
    }

    public ApiErrorHandler getObject(String name) throws JSONException {
        return getJSONObject(name);
    }

    public String getField(String name) throws JSONException {
        return getString(name);
    }

    // put, value first
    public ApiErrorHandler putValue(Object value, String name) throws JSONException {
        put(name, value);
        return this;
    }

    // getJSONObject
    public ApiErrorHandler f(String name) throws JSONException {
        return getJSONObject(name);
    }

    // getString
    public String h(String name) throws JSONException {
        return getString(name);
    }

    // optString
    public String t(String name) {
        return optString(name);
    }

    @Override
    public ApiErrorArray getJSONArray(String name) throws JSONException {
        return new ApiErrorArray(super.getJSONArray(name));
    }

    @Override
    public ApiErrorHandler getJSONObject(String name) throws JSONException {
        return new ApiErrorHandler(super.getJSONObject(name));
    }
}
