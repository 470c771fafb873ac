// Stands in for the Facebook SDK's ShareMediaContent.Builder under the name PostActivity uses.
package fbcontent;

import java.util.ArrayList;
import java.util.List;

public class MediaContentBuilder {
    public final List<ShareMedium> media = new ArrayList<>();

    public MediaContentBuilder addMedium(ShareMedium medium) {
        media.add(medium);
        return this;
    }
}
