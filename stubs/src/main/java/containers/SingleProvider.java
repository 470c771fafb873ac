// Stands in for a renamed Rx source type (containers.SingleProvider; com.bumptech.glide.g_2.q).
// Only the type is used.
package containers;

public interface SingleProvider {
}
