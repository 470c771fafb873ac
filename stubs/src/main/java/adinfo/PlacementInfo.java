// Stand-in: Unity Ads' GMA ad placement info under the tree's name (adinfo.PlacementInfo) that ads.GmaAdError reads; nothing runs it.
package adinfo;

public class PlacementInfo {
    public String placementId;
    public String requestId;
}
