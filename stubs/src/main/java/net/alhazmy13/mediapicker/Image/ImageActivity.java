// Stands in for MediaPicker's ImageActivity (net.alhazmy13.mediapicker.Image): the picture is
// scaled down to the config's size and saved with its format and quality; its path comes back as
// "EXTRA_IMAGE_PATH".
package net.alhazmy13.mediapicker.Image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import imagepicker.ImageConfig;
import imagepicker.ImageMode;
import net.alhazmy13.mediapicker.PickerActivity;

public class ImageActivity extends PickerActivity {
    public static final String EXTRA_CONFIG = "extra_image_config";

    private ImageConfig config() {
        ImageConfig config = (ImageConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        return config != null ? config : new ImageConfig();
    }

    @Override
    protected int mode() {
        ImageMode mode = config().mode;
        return mode == ImageMode.CAMERA ? 0 : mode == ImageMode.GALLERY ? 1 : 2;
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
        return MediaStore.ACTION_IMAGE_CAPTURE;
    }

    @Override
    protected String mimeType() {
        return "image/*";
    }

    @Override
    protected String resultKey() {
        return "EXTRA_IMAGE_PATH";
    }

    @Override
    protected void save(Uri source, File target) throws Exception {
        ImageConfig config = config();
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Not a picture: " + source);
        }
        if (config.reqWidth > 0 && config.reqHeight > 0
                && (bitmap.getWidth() > config.reqWidth || bitmap.getHeight() > config.reqHeight)) {
            float scale = Math.min((float) config.reqWidth / bitmap.getWidth(), (float) config.reqHeight / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(config.extension.format, config.compressLevel.quality, out);
        }
    }
}
