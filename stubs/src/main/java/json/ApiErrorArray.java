// Stand-in for the app's renamed org.json JSONArray (json.ApiErrorArray), handing on to org.json.
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiErrorArray extends JSONArray {

    public ApiErrorArray() {
        super();
    }

    ApiErrorArray(JSONArray source) throws JSONException {
        super(source.toString());
    }

    // Elements are read as JSON objects.
    @Override
    public ApiErrorHandler get(int index) throws JSONException {
        return getJSONObject(index);
    }

    public ApiErrorHandler getObject(int index) throws JSONException {
        return getJSONObject(index);
    }

    @Override
    public ApiErrorHandler getJSONObject(int index) throws JSONException {
        // org.json's getJSONObject calls get(index), which this class overrides: read super.get.
        Object value = super.get(index);
        if (!(value instanceof JSONObject)) {
            throw new JSONException("Value at " + index + " is not a JSONObject");
        }
        return new ApiErrorHandler((JSONObject) value);
    }
}
