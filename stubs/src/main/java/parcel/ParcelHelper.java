// Stand-in: a Custom Tabs parcel helper name that app.customtabs calls; nothing runs it.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }
}
