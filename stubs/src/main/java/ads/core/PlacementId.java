// Stand-in for Vungle's ad request key under the tree's name (ads.core.PlacementId): a placement
// and, for header bidding, its markup.
package ads.core;

public final class PlacementId {
    private final String placementId;
    private final AdMarkup adMarkup;

    public PlacementId(String placementId, AdMarkup adMarkup) {
        this.placementId = placementId;
        this.adMarkup = adMarkup;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getEventId() {
        return adMarkup != null ? adMarkup.getEventId() : null;
    }

    @Override
    public String toString() {
        return "AdRequest{placementId='" + placementId + "', adMarkup=" + adMarkup + "}";
    }
}
