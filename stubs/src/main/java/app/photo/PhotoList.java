// Stands in for the Facebook SDK's ShareMediaContent under the name PostActivity uses: the photos
// and videos of one share.
package app.photo;

import java.util.ArrayList;
import java.util.List;

import fbcontent.MediaContentBuilder;
import fbcontent.ShareContent;
import fbcontent.ShareMedium;

public class PhotoList extends ShareContent {
    public final List<ShareMedium> media;

    public PhotoList(MediaContentBuilder builder) {
        this.media = new ArrayList<>(builder.media);
    }
}
