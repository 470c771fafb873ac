// Stand-in for the video transcoder's output option type under the tree's renamed name
// (output.OutputConfig; app.media.PickerState.config). Only the type is used.
package output;

public interface OutputConfig {
}
