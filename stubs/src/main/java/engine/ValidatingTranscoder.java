// Stand-in for the video transcoder's engine under the tree's renamed name
// (engine.ValidatingTranscoder): there is no media codec engine to run, so its validator always
// finds the input fine as it is and no transcoding is done.
package engine;

import app.media.PickerState;
import callbacks.TaskCallback;
import validation.ValidatorException;

public final class ValidatingTranscoder {
    private final TaskCallback progress;

    public ValidatingTranscoder(TaskCallback progress) {
        this.progress = progress;
    }

    public void transcode(PickerState options) {
        throw new ValidatorException("No transcoding engine; the input is used as it is.");
    }
}
