// Stand-in: a disk LRU cache under the tree's name (cache.DiskCache) that billing.SupportCheckTask cleans; nothing runs it.
package cache;

import java.io.Writer;

public class DiskCache {
    public Writer writer;
    public int opCount;

    public void trim() {
    }

    public boolean needsRebuild() {
        return false;
    }

    public void rebuild() {
    }
}
