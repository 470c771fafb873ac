// Stand-in: AndroidVideoCache's HttpUrlSource under the tree's name (videocache.UrlSource) that billing.SupportCheckTask reads; nothing runs it.
package videocache;

import headers.HeaderInjector;
import sourceinfo.SourceInfoStorage;

public class UrlSource {
    public UrlSource(String url, SourceInfoStorage storage, HeaderInjector headers) {
    }

    public void open(long offset) throws SourceException {
    }

    public int read(byte[] buffer) throws SourceException {
        return 0;
    }

    public void close() {
    }
}
