// Stands in for MediaPicker's VideoActivity (net.alhazmy13.mediapicker.Video): the video is
// copied into the config's folder; its path comes back as "EXTRA_VIDEO_PATH".
package net.alhazmy13.mediapicker.Video;

import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.alhazmy13.mediapicker.PickerActivity;
import videopicker.VideoConfig;
import videopicker.VideoMode;

/**
 * Reads the VideoConfig extra, or a default one when it is absent, and maps camera to mode 0,
 * gallery to 1 and anything else to 2; save copies the picked video into the target file.
 */
public class VideoActivity extends PickerActivity {
    public static final String EXTRA_CONFIG = "extra_video_config";

    private VideoConfig config() {
        VideoConfig config = (VideoConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        return config != null ? config : new VideoConfig();
    }

    @Override
    protected int mode() {
        VideoMode mode = config().mode;
        return mode == VideoMode.CAMERA ? 0 : mode == VideoMode.GALLERY ? 1 : 2;
    }

    @Override
    protected String directory() {
        return config().directory;
    }

    @Override
    protected String suffix() {
        return config().extension.suffix;
    }

    @Override
    protected String captureAction() {
        return MediaStore.ACTION_VIDEO_CAPTURE;
    }

    @Override
    protected String mimeType() {
        return "video/*";
    }

    @Override
    protected String resultKey() {
        return "EXTRA_VIDEO_PATH";
    }

    @Override
    protected void save(Uri source, File target) throws Exception {
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
