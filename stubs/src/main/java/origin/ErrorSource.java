// Stands in for a renamed error with a numeric code (origin.ErrorSource; com.bumptech.glide.g_2.f).
package origin;

public interface ErrorSource {
    int getCode();
}
