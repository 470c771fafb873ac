// Stands in for the Facebook SDK's attachment store under the tree's renamed name
// (platform.PhotoStaging; com.bumptech.glide.g_2): the photos of a share call are staged as files
// in a folder per call under stagingDir. createFrom* make the attachments, release writes them to
// their staged files, getFile gives the call's folder (made when create is true; else null when
// it is not there).
package platform;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import appcontext.AppContextProvider;

import com.facebook.FacebookException;

public final class PhotoStaging {
    public static final File stagingDir =
            new File(AppContextProvider.getAppContext().getCacheDir(), "share_staging");

    private PhotoStaging() {
    }

    public static PhotoAttachment createFromBitmap(UUID callId, Bitmap bitmap) {
        return new PhotoAttachment(callId, bitmap, null);
    }

    public static PhotoAttachment createFromUri(UUID callId, Uri uri) {
        return new PhotoAttachment(callId, null, uri);
    }

    public static File getFile(UUID callId, boolean create) {
        File dir = new File(stagingDir, callId.toString());
        if (create) {
            dir.mkdirs();
        }
        return dir.isDirectory() ? dir : null;
    }

    public static void release(List attachments) {
        ContentResolver resolver = AppContextProvider.getAppContext().getContentResolver();
        for (Object item : attachments) {
            PhotoAttachment attachment = (PhotoAttachment) item;
            attachment.file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(attachment.file)) {
                if (attachment.bitmap != null) {
                    attachment.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    try (InputStream in = resolver.openInputStream(attachment.source)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            } catch (IOException e) {
                throw new FacebookException("Could not stage " + attachment.stagedUri + ": "
                        + e.getMessage());
            }
        }
    }
}
