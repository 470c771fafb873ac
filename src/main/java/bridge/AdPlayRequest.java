/*
 * Immutable pair of an ad configuration and the advertisement object that is played with it.
 */
package bridge;

import com.vungle.warren.AdConfig;
import com.vungle.warren.model.j_2;

public final class AdPlayRequest {
    public final AdConfig config;
    public final j_2 advertisement;

    public AdPlayRequest(AdConfig adConfig, j_2 advertisement) {
        this.config = adConfig;
        this.advertisement = advertisement;
    }
}
