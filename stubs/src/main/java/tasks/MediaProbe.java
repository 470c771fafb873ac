// Stand-in: an ExoPlayer extractor-helper interface name (renamed) that com.bumptech.glide.e implements; nothing runs it.
package tasks;

public interface MediaProbe {
}
