// Stands in for the Facebook SDK's callback wrapper for GraphRequest.newMeRequest under its
// minified name (LoginActivity): hands the response's object and the response to a JSON callback.
// kind is the number the app makes it with.
package y5;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public class d_2 implements GraphRequest.Callback {
    private final JsonCallback callback;

    public d_2(JsonCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        callback.onCompleted(response.getJSONObject(), response);
    }

    // The Facebook SDK's GraphRequest.GraphJSONObjectCallback.
    public interface JsonCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
