// Stand-in: a Glide builder field type name (renamed) that com.bumptech.glide.h_2 holds; nothing runs it.
package memory;

public class MemoryCache {
}
