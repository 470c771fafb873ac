// Stands in for the Facebook SDK's GraphRequest.GraphJSONObjectCallback under the name SocialMedial
// uses: told the object a Graph request gave, and its response.
package facebook;

import org.json.JSONObject;

public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject object, com.facebook.GraphResponse response);
}
