// Stand-in: the Twitter Kit TwitterSession name (renamed) that tweet.composer passes on; nothing runs it.
package social;

public class CodedErrorConsumer {
}
