/*
 * Singleton comparator that uses the left object's compareTo, so left must be a non-null
 * Comparable.
 */
package util.func;

import java.util.Comparator;

public enum NaturalOrderComparator implements Comparator {
    INSTANCE;

    @Override
    public final int compare(Object left, Object right) {
        return ((Comparable) left).compareTo(right);
    }
}
