// Stand-in: a file-age comparator name (renamed) that app.threading.DeferredTask sorts by; nothing runs it.
package comparators;

import java.util.Comparator;

public class IndexedClickListener implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return 0;
    }
}
