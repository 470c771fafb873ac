// Stand-in for the minified DynamicLinkData: b is the deep link.
package tc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class a_2 extends AbstractSafeParcelable {

    public final String b;

    public a_2(String deepLink) {
        this.b = deepLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(b);
    }

    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readString());
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
