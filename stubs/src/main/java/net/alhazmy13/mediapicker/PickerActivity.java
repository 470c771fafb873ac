// Stands in for the screens of MediaPicker (net.alhazmy13.mediapicker): asks camera or gallery as
// its mode says, saves what comes back into the config's folder and returns the saved file's path
// in a one-item list; cancelled or failed picks return RESULT_CANCELED.
package net.alhazmy13.mediapicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

public abstract class PickerActivity extends Activity {
    private static final int CAMERA = 1;
    private static final int GALLERY = 2;

    private File captured;

    // 0 camera, 1 gallery, 2 either.
    protected abstract int mode();

    protected abstract String directory();

    protected abstract String suffix();

    protected abstract String captureAction();

    protected abstract String mimeType();

    protected abstract String resultKey();

    // Writes the picked content at source into target.
    protected abstract void save(Uri source, File target) throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("captured");
            captured = path == null ? null : new File(path);
            return;
        }
        if (mode() == 0) {
            camera();
        } else if (mode() == 1) {
            gallery();
        } else {
            new AlertDialog.Builder(this)
                    .setItems(new CharSequence[]{"Camera", "Gallery"}, (dialog, which) -> {
                        if (which == 0) {
                            camera();
                        } else {
                            gallery();
                        }
                    })
                    .setOnCancelListener(dialog -> cancel())
                    .show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captured != null) {
            outState.putString("captured", captured.getPath());
        }
    }

    private File newFile() {
        String dir = directory() != null ? directory() : getExternalCacheDir() + "/mediapicker/";
        File folder = new File(dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + suffix());
    }

    // The camera writes through the app's file provider ("<package>.provider").
    private void camera() {
        captured = newFile();
        Uri output;
        try {
            output = FileProvider.getUriForFile(this, getPackageName() + ".provider", captured);
        } catch (IllegalArgumentException e) {
            cancel();
            return;
        }
        start(new Intent(captureAction()).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAMERA);
    }

    private void gallery() {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType()), GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = requestCode == CAMERA && captured != null ? Uri.fromFile(captured) : data == null ? null : data.getData();
        if (resultCode != RESULT_OK || source == null) {
            cancel();
            return;
        }
        try {
            File target = newFile();
            save(source, target);
            ArrayList<String> paths = new ArrayList<>();
            paths.add(target.getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(resultKey(), paths));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
