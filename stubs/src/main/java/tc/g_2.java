// Stand-in for the minified call that shortens a dynamic link. Without a link service the long link
// itself is returned as the short link.
package tc;

import android.os.Bundle;

import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.dynamiclinks.internal.ShortDynamicLinkImpl;

public class g_2 implements j_2.Call<ShortDynamicLink> {

    private final Bundle parameters;

    public g_2(Bundle parameters) {
        this.parameters = parameters;
    }

    @Override
    public ShortDynamicLink run() {
        return new ShortDynamicLinkImpl(c8.i_2.longLink(parameters, parameters.getBundle("parameters")));
    }
}
