// Stands in for the Facebook SDK's GraphResponse under its minified name (LoginActivity,
// MainActivity; also called graph.GraphResponseData and facebook.GraphResponse): b is the raw JSON
// answer, c (also jsonObject) the parsed object, d the error (its y the exception), each null when
// not there.
package y5;

import com.facebook.FacebookException;

public class s0 {
    public final String b;
    public final nn.c_2 c;
    public final RequestError d;
    public final json.ApiErrorHandler jsonObject;

    public s0(String b, nn.c_2 c, RequestError d) {
        this.b = b;
        this.c = c;
        this.d = d;
        try {
            this.jsonObject = c == null ? null : new json.ApiErrorHandler(c.toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "{Response: graphObject: " + c + ", error: " + d + "}";
    }

    // The Facebook SDK's FacebookRequestError.
    public static final class RequestError {
        public final FacebookException y;

        public RequestError(FacebookException y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "{FacebookRequestError: errorMessage: " + y.getMessage() + "}";
        }
    }
}
