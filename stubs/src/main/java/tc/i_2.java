// Stand-in for the minified call that reads the dynamic link an intent was opened with. The deep
// link is the "link" parameter of the opening URL, or the URL itself.
package tc;

import android.net.Uri;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class i_2 implements j_2.Call<PendingDynamicLinkData> {

    private final String dataString;

    public i_2(Object app, String dataString) {
        this.dataString = dataString;
    }

    @Override
    public PendingDynamicLinkData run() {
        if (dataString == null) {
            return null;
        }
        String link = Uri.parse(dataString).getQueryParameter("link");
        return new PendingDynamicLinkData(new DynamicLinkData(link != null ? link : dataString));
    }
}
