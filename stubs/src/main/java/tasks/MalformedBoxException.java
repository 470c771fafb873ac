// Stand-in: an ExoPlayer exception name (renamed) that com.bumptech.glide.e declares; nothing throws it.
package tasks;

public class MalformedBoxException extends Exception {
}
