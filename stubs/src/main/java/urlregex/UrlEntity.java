// Stand-in: the twitter-text Extractor.Entity name (renamed) that tweet.composer creates; nothing runs it.
package urlregex;

public class UrlEntity {
    public int start;
    public int end;
    public String value;

    public UrlEntity(int start, int end, String value) {
    }
}
