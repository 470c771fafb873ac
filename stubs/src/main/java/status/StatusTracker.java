// Stand-in for one of the video transcoder's option types under the tree's renamed name
// (status.StatusTracker; app.media.PickerState.status). Only the type is used.
package status;

public interface StatusTracker {
}
