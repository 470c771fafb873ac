// Stand-in: the Twitter Kit Result name (renamed) that tweet.composer reads; nothing runs it.
package social;

public class ReplyClickListener {
    public Object data;
}
