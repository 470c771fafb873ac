// Stand-in: the twitter-text configuration name (renamed) that tweet.composer reads; nothing runs it.
package tweettext;

public class TweetLengthConfig {
    public Object extractor;
    public int httpsUrlLength;
    public int httpUrlLength;
}
