// Stand-in for one of the video transcoder's option types under the tree's renamed name
// (placement.PlacementRule; app.media.PickerState.placement). Only the type is used.
package placement;

public interface PlacementRule {
}
