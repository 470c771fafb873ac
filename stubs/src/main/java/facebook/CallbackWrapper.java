// Stands in for the Facebook SDK's callback wrapper for GraphRequest.newMeRequest under the name
// SocialMedial and LoginActivity use: hands the response's object and the response to the JSON
// callback. kind is the number the app makes it with.
package facebook;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;


public class CallbackWrapper implements GraphRequest.Callback {
    private final GraphJSONObjectCallback callback;

    public CallbackWrapper(GraphJSONObjectCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        callback.onCompleted(response.getJSONObject(), response);
    }
}
