/*
 * Lets an activity get images or videos from the camera or gallery and delivers the chosen files
 * through OnCameraResult. For photos, openCameraGallery checks camera and storage permissions, may
 * show a rationale or request them, and then offers a Take Photo or Choose From Gallery dialog.
 * For video, alertVideoSelcetion or openChooser lead to takeVideo or pickVideoSingle. The host
 * activity must forward onActivityResult and onRequestPermissionsResult here; results are
 * dispatched by request code and come back through onImagesChosen, onVideosChosen or onError.
 * pickerPath carries the capture location from the start of a capture to its result.
 */
package com.brimelio.english.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.english.R;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.exceptions.PickerException;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import jf.b_2;
import jf.d_2;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CameraUtils implements ImagePickerCallback, VideoPickerCallback {
    /**
     * Request code for the combined permission request; onRequestPermissionsResult ignores any
     * other code.
     */
    public static final int PERMISSION_CODE = 11;
    private Activity activity;
    /**
     * Path returned when a photo or video capture starts, reused in onActivityResult when the
     * matching picker has to be rebuilt; null after a failed start, and shared by both capture
     * kinds, so it holds the last one started.
     */
    private String pickerPath;
    private jf.c_2 imagePicker;
    private jf.a_2 cameraPicker;
    private OnCameraResult onCameraResult;
    private d_2 videoPicker;
    private b_2 cameraVideoPicker;


    /**
     * Pickers are created only when a flow starts or a result arrives, so construction just stores
     * the activity and listener.
     */
    public CameraUtils(Activity activity, OnCameraResult onCameraResult) {
        this.activity = activity;
        this.onCameraResult = onCameraResult;
    }


    private void alertCameraGallery() {
        final CharSequence[] options = {"Take Photo", "Choose From Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.YourCustomStyle);
        // dialog title
        builder.setTitle("Choose Photo");
        DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Index 0 is Take Photo; any other index opens the gallery.
                if (i == 0)
                    takePicture();
                else pickImageSingle();
            }
        };
        // dialog items and their click listener
        builder.setItems(options, itemListener);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Used when permissions were refused and the system will not ask again, so the only route left
     * is the app's settings page.
     */
    private void alertPermissionFromSetting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.YourCustomStyle);
        // dialog message
        builder.setMessage(R.string.msg_camera_storage_setting);
        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CommonUtils.openApplicationSettings(activity);

            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * OK requests the permissions again; Cancel ends the flow with no callback to the listener.
     */
    private void alertPermissionRationale() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.YourCustomStyle);
        // dialog message
        builder.setMessage(R.string.msg_permission_rationale);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestPermission();

            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted to show the chooser. If either is
     * missing and a rationale should be shown for either, the rationale dialog comes first;
     * otherwise the request goes out at once and the answer arrives in onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
            alertCameraGallery();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                alertPermissionRationale();
            else requestPermission();
        }
    }

    private void pickImageSingle() {
        // A new picker replaces any earlier one on each pick. Because this object is set on it
        // just before, the onError call in the catch reaches this class's onError and so the
        // listener.
        imagePicker = new jf.c_2(activity);
        imagePicker.g = true;
        imagePicker.f = true;
        imagePicker.k = this;
        try {
            imagePicker.d();
        } catch (PickerException e) {
            e.printStackTrace();
            if (imagePicker.k != null) {
                imagePicker.k.onError(e.getMessage());
            }
        }

    }

    private void takePicture() {

        cameraPicker = new jf.a_2(activity);
        cameraPicker.g = true;
        cameraPicker.f = true;
        cameraPicker.k = this;
        try {
            // pickerPath is kept so onActivityResult can pass it to a rebuilt picker when
            // cameraPicker is null there.
            pickerPath = cameraPicker.d();
        } catch (PickerException e) {
            e.printStackTrace();
            if (cameraPicker.k != null) {
                cameraPicker.k.onError(e.getMessage());
            }
            pickerPath = null;
        }

    }

    public void alertVideoSelcetion() {


        // Index 0 records a video; any other index picks one from the gallery.
        final CharSequence[] options = {"Take Video", "Choose From Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.YourCustomStyle);
        // dialog title
        builder.setTitle(R.string.choose_video);
        DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) takeVideo();
                else pickVideoSingle();
            }
        };
        // dialog items and their click listener
        builder.setItems(options, itemListener);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Only RESULT_OK is handled, so a cancelled pick produces no callback at all. Each branch
     * reuses the picker that started the request, or builds one and sets this object on it, then
     * hands it the returned Intent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // image picked from the gallery
            if (requestCode == 3111) {
                if (imagePicker == null) {
                    imagePicker = new jf.c_2(activity);
                    imagePicker.k = this;
                }
                imagePicker.f(data);
            }
            // photo taken with the camera
            else if (requestCode == 4222) {

                if (cameraPicker == null) {
                    cameraPicker = new jf.a_2(activity);
                    cameraPicker.k = this;
                    cameraPicker.e = pickerPath;
                }
                cameraPicker.f(data);

            }
            // video picked from the gallery
            else if (requestCode == 5333) {
                if (videoPicker == null) {
                    videoPicker = new d_2(activity);
                    videoPicker.f = this;
                }
                videoPicker.f(data);
            }
            // video recorded with the camera
            else if (requestCode == 6444) {
                if (cameraVideoPicker == null) {
                    cameraVideoPicker = new b_2(activity);
                    cameraVideoPicker.f = this;
                    cameraVideoPicker.e = pickerPath;
                }
                cameraVideoPicker.f(data);
            }
        }
    }

    @Override
    public void onError(String s) {
        // Each listener call is skipped when no OnCameraResult was supplied.
        if (onCameraResult != null)
            onCameraResult.onError(s);
    }

    @Override
    public void onImagesChosen(List<ChosenImage> imagesFiles) {
        if (onCameraResult != null)
            onCameraResult.onSuccess(imagesFiles);
    }

    /**
     * grantResults follows requestPermission's order, so index 0 is CAMERA and index 1 is
     * WRITE_EXTERNAL_STORAGE whatever the local names say. If either is denied and no rationale
     * may be shown for either, the settings dialog appears; otherwise a denial does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CODE && grantResults.length > 0) {
            if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                alertCameraGallery();
            } else {
                boolean shouldShowRequestPermissionRationalestorage = activity.shouldShowRequestPermissionRationale(permissions[0]);
                boolean shouldShowRequestPermissionRationalecamera = activity.shouldShowRequestPermissionRationale(permissions[1]);
                if (!shouldShowRequestPermissionRationalestorage && !shouldShowRequestPermissionRationalecamera) {
                    alertPermissionFromSetting();
                }
            }
        }
    }


    @Override
    public void onVideosChosen(List<ChosenVideo> chosenFiles) {
        if (onCameraResult != null)
            onCameraResult.onVideoSuccess(chosenFiles);
    }

    /**
     * Always passes through the permission check instead of opening the chooser directly.
     */
    public void openCameraGallery() {
        checkPermission();
    }


    /**
     * Full-screen dialog for video only; touches outside do not close it, and the close icon also
     * finishes the host activity.
     */
    public void openChooser() {
        final Dialog dialog = new Dialog(activity, R.style.YourCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.choose_dialog);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tv_video = (TextView) dialog.findViewById(R.id.tv_video);
        TextView tv_gallery = (TextView) dialog.findViewById(R.id.tv_gallery);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.finish();
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeVideo();
                dialog.dismiss();
            }
        });
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickVideoSingle();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Each call replaces videoPicker, which onActivityResult then uses for the gallery video
     * result.
     */
    public void pickVideoSingle() {
        videoPicker = new d_2(activity);
        videoPicker.h = true;
        videoPicker.g = true;
        videoPicker.f = this;
        try {
            videoPicker.d();
        } catch (PickerException e) {
            e.printStackTrace();
            if (videoPicker.f != null) {
                videoPicker.f.onError(e.getMessage());
            }
        }
    }

    public void takeVideo() {
        Bundle args = new Bundle();
        // Asks the camera app to stop recording after 60 seconds; the limit travels in the args
        // bundle attached below.
        args.putInt(MediaStore.EXTRA_DURATION_LIMIT, 60);
        cameraVideoPicker = new b_2(activity);
        cameraVideoPicker.h = true;
        cameraVideoPicker.g = true;
        cameraVideoPicker.f = this;
        cameraVideoPicker.c = args;
        try {
            pickerPath = cameraVideoPicker.d();
        } catch (PickerException e) {
            e.printStackTrace();
            if (cameraVideoPicker.f != null) {
                cameraVideoPicker.f.onError(e.getMessage());
            }
            pickerPath = null;
        }
    }

    /**
     * The order here, camera then storage, is what onRequestPermissionsResult relies on when
     * reading indices 0 and 1.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, PERMISSION_CODE);
    }

    /**
     * Receives the outcome of every flow: image lists through onSuccess, video lists through
     * onVideoSuccess, and failure messages through onError.
     */
    public interface OnCameraResult {
        void onError(String msg);

        void onSuccess(List<ChosenImage> imagesFiles);

        void onVideoSuccess(List<ChosenVideo> chosenFiles);
    }
}
