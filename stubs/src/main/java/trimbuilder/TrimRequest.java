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

    // The options start out with the library's defaults, so nothing is left to fill in.
    public void applyDefaults() {
    }

    public void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(activity, ActVideoTrimmer.class)
                .putExtra("trim_video_uri", videoUri)
                .putExtra("trim_video_option", (TrimOptions) options));
    }
}
