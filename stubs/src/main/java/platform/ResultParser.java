// Stands in for the Facebook SDK's native-protocol reader under the tree's renamed name
// (platform.ResultParser; com.bumptech.glide.g_2): reads the result Intent of a share-dialog call.
// The result bundle (RESULT_BUNDLE extra) holds the call's id ("call_id") and, on failure, an
// "error" bundle; a result that names its protocol version carries its arguments in RESULT_ARGS.
// An error whose type mentions a cancel is a cancellation.
package platform;

import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

import com.facebook.FacebookException;

import sdk.CancelledException;

public final class ResultParser {
    public static final String RESULT_BUNDLE = "com.facebook.platform.protocol.RESULT_BUNDLE";
    public static final String PROTOCOL_VERSION = "com.facebook.platform.protocol.PROTOCOL_VERSION";

    private ResultParser() {
    }

    public static Bundle getResultBundle(Intent data) {
        return data == null ? null : data.getBundleExtra(RESULT_BUNDLE);
    }

    public static UUID getCallId(Intent data) {
        Bundle result = getResultBundle(data);
        String id = result == null ? null : result.getString("call_id");
        if (id == null) {
            return null;
        }
        try {
            return UUID.fromString(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static int getProtocolVersion(Intent data) {
        return data.getIntExtra(PROTOCOL_VERSION, 0);
    }

    public static boolean isVersionSupported(int version) {
        return version > 0;
    }

    public static FacebookException parseException(Bundle error) {
        if (error == null) {
            return null;
        }
        String type = error.getString("error_type",
                error.getString("com.facebook.platform.status.ERROR_TYPE"));
        String description = error.getString("error_description",
                error.getString("com.facebook.platform.status.ERROR_DESCRIPTION", type));
        if (type != null && type.toLowerCase().contains("cancel")) {
            return new CancelledException(description);
        }
        return new FacebookException(description);
    }
}
