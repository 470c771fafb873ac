// Stand-in for one of the video transcoder's option types under the tree's renamed name
// (cache.CacheSettings; app.media.PickerState.cacheSettings). Only the type is used.
package cache;

public interface CacheSettings {
}
