/*
 * Holds the ad unit id of one signal query in a mutable field.
 */
package ads.signal;

public final class SignalRequest {

    public String adUnitId;

    public SignalRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
