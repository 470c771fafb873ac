// Stand-in: the ExoPlayer ExtractorsFactory name (renamed) that app.dispatch implements; nothing runs it.
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorSource {
    StreamExtractor[] createExtractors(Uri uri, Map responseHeaders);
}
