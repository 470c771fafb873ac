// Stand-in for the minified Volley JSON request (t3.i_2): GETs url and hands the body, read as a
// JSON object, to the listener.
package t3;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public class i_2 extends Request<JSONObject> {

    private final Response.Listener<JSONObject> listener;

    public i_2(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Calls the listener directly with no null check, unlike Volley's JsonRequest, which
        // clears its listener on cancel() and skips delivery when it is null.
        listener.onResponse(response);
    }
}
