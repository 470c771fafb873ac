// Stands in for the Facebook SDK's ShareHashtag.Builder under the name PostActivity uses: tag is
// the hashtag text. kind is the number the app makes it with.
package fbcontent;

public class HashtagBuilder {
    public String tag;

    public HashtagBuilder(int kind) {
    }
}
