// Stand-in for the minified org.json JSONObject (nn.c_2), handing on to org.json. Kept for the Play
// Billing stand-in's SkuDetails and the purchase flow in VideoPlayerFragment, which are left as they are.
package nn;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 extends JSONObject {

    public c_2(String json) throws JSONException {
        super(json);
    }

    // optInt
    public int p(String name) {
        return optInt(name);
    }

    // optString
    public String t(String name) {
        return optString(name);
    }
}
