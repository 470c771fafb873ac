// Stands in for the Facebook SDK's SharePhotoContent under the name PostActivity uses: the photos
// of one share.
package app.photo;

import java.util.ArrayList;
import java.util.List;

import fbcontent.Photo;
import fbcontent.PhotoContentBuilder;
import fbcontent.ShareContent;

public class PhotoCollection extends ShareContent {
    public final List<Photo> photos;

    public PhotoCollection(PhotoContentBuilder builder) {
        this.photos = new ArrayList<>(builder.photos);
    }
}
