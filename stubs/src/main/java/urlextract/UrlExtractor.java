// Stand-in: the twitter-text Extractor name (renamed) that tweet.composer reads; nothing runs it.
package urlextract;

public class UrlExtractor {
    public boolean extractWithoutProtocol;
}
