// Stands in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served by
// Maven Central) under the name the app uses (Session/Application.getProxy): there is no local
// caching proxy, so c(url) hands back the video's own address, as the real server does when its
// proxy is not running.
package videocache;

import android.content.Context;

public class ProxyServer {
    public static logs.Logger LOG;

    public ProxyServer(Context context) {
    }

    public String getPingUrl() {
        return null;
    }

    // getProxyUrl
    public String c(String url) {
        return url;
    }
}
