// Stands in for Kotlin's collection-size helper under the tree's renamed name
// (collections.CollectionUtils; com.bumptech.glide.g_2): the size of a collection, or 10 for any
// other iterable (an initial capacity).
package collections;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
