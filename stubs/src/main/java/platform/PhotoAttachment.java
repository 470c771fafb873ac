// Stands in for the Facebook SDK's share attachment under the tree's renamed name
// (platform.PhotoAttachment; com.bumptech.glide.g_2): a bitmap or a file of one call, and the URI
// of the file it is staged in (see PhotoStaging).
package platform;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.UUID;

public final class PhotoAttachment {
    final Bitmap bitmap;
    final Uri source;
    final File file;
    public final String stagedUri;

    PhotoAttachment(UUID callId, Bitmap bitmap, Uri source) {
        this.bitmap = bitmap;
        this.source = source;
        File callDir = new File(PhotoStaging.stagingDir, callId.toString());
        this.file = new File(callDir, UUID.randomUUID().toString());
        this.stagedUri = Uri.fromFile(file).toString();
    }
}
