// Stand-in: a Twitter Kit like-toggle listener name (renamed) that tweet.composer keeps; nothing runs it.
package app.facebook;

public class IndexedClickListener {
}
