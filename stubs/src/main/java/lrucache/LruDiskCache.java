// Stand-in: a disk LRU cache under the tree's name (lrucache.LruDiskCache) that billing.SupportCheckTask cleans; nothing runs it.
package lrucache;

import java.io.Writer;

public class LruDiskCache {
    public Writer writer;
    public int opCount;

    public void trimToSize() {
    }

    public void trimToCount() {
    }

    public boolean needsRebuild() {
        return false;
    }

    public void rebuild() {
    }
}
