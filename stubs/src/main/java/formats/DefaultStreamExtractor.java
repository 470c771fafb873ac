// Stand-in: an ExoPlayer extractor name (renamed) that app.dispatch creates; nothing runs it.
package formats;

import extractor.StreamExtractor;

public class DefaultStreamExtractor implements StreamExtractor {
}
