// Stands in for Android-video-trimmer's TrimVideo.ActivityBuilder under the name PostActivity uses:
// options collects the settings; start opens the trimmer, whose result carries the new file in
// "trimmed_video_path".
package trimbuilder;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.gowtham.library.ui.ActVideoTrimmer;

import trimoptions.TrimOptions;

public class TrimRequest {
    private final String videoUri;
    public final Object options = new TrimOptions();

    public TrimRequest(String videoUri) {
        this.videoUri = videoUri;
    }

    public void setTrimType(int trimType) {
        ((TrimOptions) options).trimType = trimType;
    }

    // The settings left unset take the library's defaults: output in the app's "TrimmedVideo" folder.
    public void applyDefaults() {
        if (((TrimOptions) options).destination == null) {
            ((TrimOptions) options).destination = "TrimmedVideo";
        }
    }

    public void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(activity, ActVideoTrimmer.class)
                .putExtra(ActVideoTrimmer.EXTRA_URI, videoUri)
                .putExtra(ActVideoTrimmer.EXTRA_OPTIONS, (TrimOptions) options));
    }
}
