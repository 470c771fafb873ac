// Stands in for the Facebook SDK's ShareHashtag under the name PostActivity uses.
package fbcontent;

public class Hashtag {
    public final String tag;

    public Hashtag(HashtagBuilder builder) {
        this.tag = builder.tag;
    }
}
