// Stands in for the Facebook SDK's callback wrapper for GraphRequest.newMeRequest under the name
// SocialMedial uses (the same as y5.d_2, for a callback taking json.ApiErrorHandler): hands the
// response's object and the response to the JSON callback. kind is the number the app makes it
// with.
package facebook;

public class CallbackWrapper implements y5.i0_2 {
    private final GraphJSONObjectCallback callback;

    public CallbackWrapper(GraphJSONObjectCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(y5.s0 response) {
        callback.onCompleted(response.jsonObject, response);
    }
}
