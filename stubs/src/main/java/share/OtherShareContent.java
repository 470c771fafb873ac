// Stand-in: a Facebook SDK share-content name (renamed) that com.bumptech.glide.e checks for; nothing runs it.
package share;

public abstract class OtherShareContent extends ShareContent {
}
