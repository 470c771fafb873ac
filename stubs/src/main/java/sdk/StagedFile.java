// Stands in for the Facebook SDK's parcelable Graph upload under the tree's renamed name
// (sdk.StagedFile; com.bumptech.glide.g_2): an open file or a content URI sent as the "file"
// parameter of a Graph request.
package sdk;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class StagedFile implements Parcelable {
    private final Parcelable resource;

    public StagedFile(ParcelFileDescriptor descriptor) {
        this.resource = descriptor;
    }

    public StagedFile(Uri uri) {
        this.resource = uri;
    }

    @Override
    public int describeContents() {
        return resource instanceof ParcelFileDescriptor ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(resource, flags);
    }
}
