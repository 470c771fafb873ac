// Stand-in: the Facebook SDK ShareLinkContent name (renamed) that com.bumptech.glide.e checks for; nothing runs it.
package share;

public abstract class LinkContent extends ShareContent {
}
