// Stands in for the Facebook SDK's cancelled-operation exception under the tree's renamed name
// (sdk.CancelledException; com.bumptech.glide.g_2, platform.ResultParser): a cancelled call.
package sdk;

import com.facebook.FacebookException;

public class CancelledException extends FacebookException {
    public CancelledException(String message) {
        super(message);
    }
}
