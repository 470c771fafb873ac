// Stand-in: the Twitter Kit TwitterException name (renamed) that tweet.composer passes on; nothing throws it.
package social;

public class RequestException extends RuntimeException {
}
