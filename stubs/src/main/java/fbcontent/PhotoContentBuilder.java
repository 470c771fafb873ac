// Stands in for the Facebook SDK's SharePhotoContent.Builder under the name PostActivity uses.
package fbcontent;

import java.util.ArrayList;
import java.util.List;

public class PhotoContentBuilder {
    public final List<Photo> photos = new ArrayList<>();

    public PhotoContentBuilder addPhotos(List<Photo> photos) {
        this.photos.addAll(photos);
        return this;
    }
}
