// Stand-in for the minified DynamicLink.Builder (the app also calls it c8.NetworkResponse and
// linkbuilder.LinkBuilder). c holds the link service parameters, d (also "parameters") the link's own.
package c8;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class i_2 {

    // The link domain used when none is set.
    static final String DEFAULT_DOMAIN = "https://links.app.example";

    public final tc.j_2 b;
    public final Object c = new Bundle();
    public final Object d = new Bundle();
    public final Object parameters = d;

    public i_2(tc.j_2 client) {
        this.b = client;
        ((Bundle) c).putString("apiKey", "com.brimelio.english");
        ((Bundle) c).putBundle("parameters", (Bundle) d);
    }

    // setLink
    public i_2 H(Uri link) {
        ((Bundle) d).putParcelable("link", link);
        return this;
    }

    // setDomainUriPrefix, with the app's link domain
    public i_2 G() {
        ((Bundle) c).putString("domainUriPrefix", DEFAULT_DOMAIN);
        return this;
    }

    public i_2 setLink(Uri link) {
        return H(link);
    }

    public i_2 applyDomainPrefix() {
        return G();
    }

    public i_2 setLinkDomain() {
        return G();
    }

    public i_2 prepare() {
        return G();
    }

    // buildDynamicLink: the long link
    public Uri a() {
        tc.j_2.b((Bundle) c);
        return longLink((Bundle) c, (Bundle) d);
    }

    // buildShortDynamicLink
    public Task<ShortDynamicLink> m() {
        tc.j_2.b((Bundle) c);
        return b.a.doWrite(new tc.g_2((Bundle) c));
    }

    // domain/?link=...&apn=... from the link's parameters
    public static Uri longLink(Bundle service, Bundle link) {
        String domain = service.getString("domainUriPrefix", DEFAULT_DOMAIN);
        Uri.Builder builder = Uri.parse(domain).buildUpon().path("/");
        if (link != null) {
            for (String key : link.keySet()) {
                Object value = link.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, value.toString());
                }
            }
        }
        return builder.build();
    }
}
