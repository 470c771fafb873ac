// Stand-in: the ExoPlayer Extractor name (renamed) that app.dispatch returns; nothing runs it.
package extractor;

public interface StreamExtractor {
}
