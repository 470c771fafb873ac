// Stand-in: the Kotlin EmptyList name (renamed) that com.bumptech.glide.e reads; nothing runs it.
package collections;

public class EmptyList {
    public static final EmptyList INSTANCE = new EmptyList();
}
