// Stand-in for the minified call that reads the dynamic link an intent was opened with. The deep
// link is the "link" parameter of the opening URL, or the URL itself.
package tc;

import android.net.Uri;

public class i_2 implements j_2.Call<sc.b_2> {

    private final String dataString;

    public i_2(Object app, String dataString) {
        this.dataString = dataString;
    }

    @Override
    public sc.b_2 run() {
        if (dataString == null) {
            return null;
        }
        String link = Uri.parse(dataString).getQueryParameter("link");
        return new sc.b_2(new a_2(link != null ? link : dataString));
    }
}
