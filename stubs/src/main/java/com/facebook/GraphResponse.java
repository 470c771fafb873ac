// Stands in for the Facebook SDK's GraphResponse (com.facebook), which is not served:
// getRawResponse() is the raw JSON answer, getJSONObject() the parsed object (jsonObject the same
// object as json.ApiErrorHandler), getError() the error, each null when not there.
package com.facebook;

public class GraphResponse {
    private final String rawResponse;
    private final nn.c_2 graphObject;
    private final FacebookRequestError error;
    public final json.ApiErrorHandler jsonObject;

    public GraphResponse(String rawResponse, nn.c_2 graphObject, FacebookRequestError error) {
        this.rawResponse = rawResponse;
        this.graphObject = graphObject;
        this.error = error;
        try {
            this.jsonObject = graphObject == null ? null : new json.ApiErrorHandler(graphObject.toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public nn.c_2 getJSONObject() {
        return graphObject;
    }

    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: graphObject: " + graphObject + ", error: " + error + "}";
    }
}
