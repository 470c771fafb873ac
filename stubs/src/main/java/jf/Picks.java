// Helpers of the android-multipicker stand-ins (jf): starting the pick or capture screen and
// copying what comes back into the app's own files, as the library does.
package jf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.exceptions.PickerException;

final class Picks {

    private Picks() {
    }

    // Opens the gallery for one or more files of type.
    static void pick(Activity activity, String type, boolean multiple, int requestCode) throws PickerException {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        start(activity, intent, requestCode);
    }

    // Opens the camera writing to a new file in dir; gives that file's path.
    static String capture(Activity activity, String action, String dir, String extension, Bundle extras, int requestCode) throws PickerException {
        File folder = new File(activity.getExternalFilesDir(dir), "picker");
        if (!folder.exists() && !folder.mkdirs()) {
            throw new PickerException("Could not create " + folder);
        }
        File file = new File(folder, System.currentTimeMillis() + extension);
        Uri output;
        try {
            output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            throw new PickerException(e.getMessage());
        }
        Intent intent = new Intent(action).putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(activity, intent, requestCode);
        return file.getAbsolutePath();
    }

    private static void start(Activity activity, Intent intent, int requestCode) throws PickerException {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            throw new PickerException(e.getMessage());
        }
    }

    // The Uris a gallery result names: its clip items, else its data.
    static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    // Copies the content at uri into the app's cache; gives the copy's path.
    static String copy(Activity activity, Uri uri, String extension) throws Exception {
        File file = new File(activity.getCacheDir(), "picked_" + System.nanoTime() + extension);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    // A picked or taken picture at path.
    static ChosenImage image(String path) {
        ChosenImage image = new ChosenImage();
        image.setOriginalPath(path);
        return image;
    }

    // A picked or recorded video at path.
    static ChosenVideo video(String path) {
        ChosenVideo video = new ChosenVideo();
        video.setOriginalPath(path);
        return video;
    }

    static final String PICTURES = Environment.DIRECTORY_PICTURES;
    static final String MOVIES = Environment.DIRECTORY_MOVIES;
}
