// Stand-in: a renamed Glide metadata-retriever initializer name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package n4;

import android.media.MediaMetadataRetriever;

public interface f0_2 {
    void q(MediaMetadataRetriever retriever, Object input);
}
