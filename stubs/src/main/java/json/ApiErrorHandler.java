// Stand-in for the app's renamed org.json JSONObject (json.ApiErrorHandler), handing on to org.json.
// Kept for the Play Billing stand-in's Purchase and the purchase handling in VideoPlayerFragment,
// which are left as they are.
package json;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiErrorHandler extends JSONObject {

    public ApiErrorHandler(String json) throws JSONException {
        super(json);
    }
}
