// Stands in for the Facebook SDK's GraphResponse (com.facebook), which is not served:
// getRawResponse() is the raw JSON answer, getJSONObject() the parsed object, getError() the error,
// each null when not there.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final String rawResponse;
    private final JSONObject graphObject;
    private final FacebookRequestError error;

    public GraphResponse(String rawResponse, JSONObject graphObject, FacebookRequestError error) {
        this.rawResponse = rawResponse;
        this.graphObject = graphObject;
        this.error = error;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public JSONObject getJSONObject() {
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
