// Stands in for the Facebook SDK's callback wrapper for GraphRequest.newMeRequest under its
// minified name (LoginActivity): hands the response's object and the response to a JSON callback.
// kind is the number the app makes it with.
package y5;

public class d_2 implements i0_2 {
    private final JsonCallback callback;

    public d_2(JsonCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(s0 response) {
        callback.onCompleted(response.c, response);
    }

    // The Facebook SDK's GraphRequest.GraphJSONObjectCallback.
    public interface JsonCallback {
        void onCompleted(nn.c_2 object, s0 response);
    }
}
