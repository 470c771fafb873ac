/*
 * Lets the user pick one image or video and uploads it to the server, then sends the host activity
 * to its media library screen. onCreateView inflates the layout and runs initialise, which
 * registers this fragment with ChooseLocationImageActivity and wires the select button to a dialog
 * with image and video choices. The picked file comes back through getPickUpImageOrVideo into
 * updateImg, which shows the progress dialog and sends a multipart request with the stored
 * username and token. Either handleUploadSuccess or handleUploadError then closes the progress
 * dialog on the main thread.
 */
package com.brimelio.english;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.AttachmentModel;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.databinding.FragmentUploadFilesBinding;

import java.io.File;

/**
 * The host activity must be a ChooseLocationImageActivity, because handleUploadSuccess casts
 * getActivity to that type.
 */
public class UploadFilesFragment extends Fragment implements ChooseLocationImageActivity.DoCallBackPickUpImage{

    public SharedPrefrences preferences;
    /**
     * Shown by updateImg and dismissed by both upload handlers, so each request shows it once and
     * closes it once.
     */
    private ProgressDialog mProgressBar;
    private FragmentUploadFilesBinding mBinding;

    /**
     * Must run after mBinding is set, since it reads mBinding.selectFileBtn.
     */
    private void initialise() {
        preferences = new SharedPrefrences(getContext());
        mProgressBar = new ProgressDialog(getContext());
        mProgressBar.setMessage("Please wait Loading...");
        // Registers this fragment as the receiver of picked files.
        ChooseLocationImageActivity.initializeListener(this);
        mBinding.selectFileBtn.setOnClickListener(view -> {

            // The activity's content view is passed only as the layout parent for the dialog's
            // layout params; with attach false it is not added there.
            ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.custom_dialogue_for_pick_img_video, viewGroup, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            LinearLayout btn_img = dialogView.findViewById(R.id.btn_img);
            LinearLayout btn_video = dialogView.findViewById(R.id.btn_video);

            // The picked file is delivered back through getPickUpImageOrVideo
            btn_img.setOnClickListener(view1 -> {
                // The choice dialog is closed before the picker starts, so it is not left open
                // behind it.
                alertDialog.dismiss();
                qg.b_2 imageBuilder = new qg.b_2(getActivity(), 18);
                Object imageConfig = imageBuilder.c;
                ((imagepicker.ImageConfig) imageConfig).mode = imagepicker.ImageMode.CAMERA_AND_GALLERY;
                ((imagepicker.ImageConfig) imageConfig).compressLevel = imagepicker.CompressLevel.MEDIUM;
                imageBuilder.f();
                ((imagepicker.ImageConfig) imageBuilder.c).extension = imagepicker.ImageExtension.PNG;
                imageBuilder.q();
                imageConfig = imageBuilder.c;
                ((imagepicker.ImageConfig) imageConfig).allowMultiple = false;
                ((imagepicker.ImageConfig) imageConfig).debug = true;
                new me.a_2(imageBuilder);
            });
            btn_video.setOnClickListener(view1 -> {
                alertDialog.dismiss();
                qg.b_2 videoBuilder = new qg.b_2(getActivity(), 19);
                ((videopicker.VideoConfig) videoBuilder.c).mode = videopicker.VideoMode.CAMERA_AND_GALLERY;
                videoBuilder.g();
                Object videoConfig = videoBuilder.c;
                ((videopicker.VideoConfig) videoConfig).extension = videopicker.VideoExtension.MP4;
                ((videopicker.VideoConfig) videoConfig).debug = true;
                new qe.a_2(videoBuilder);
            });


        });
    }


    /**
     * The response can arrive after the fragment has left its activity; returning early then
     * avoids the cast and the dialog work on a missing activity.
     */
    void handleUploadSuccess(AttachmentModel attachmentModel) throws Exception {
        if (getActivity() == null) {
            return;
        }
        mProgressBar.dismiss();
        Log.e("img", attachmentModel.getAttachmentId().toString());
        ((ChooseLocationImageActivity) getActivity()).callMediaLibraryFragment();

    }

    /**
     * On failure the progress dialog is closed and the error message is shown as a short toast, so
     * the user can pick again.
     */
    void handleUploadError(Throwable throwable) throws Exception {
        if (getActivity() == null) {
            return;
        }
        mProgressBar.dismiss();
        Log.wtf("OI", throwable.getMessage());
        Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * With a null file, thumbnailBody stays null and is passed to the upload as is. The username
     * and token are read from the stored user data and sent as plain text parts beside the file
     * part.
     */
    private void updateImg(File thumbnailIamgePath) {
        mProgressBar.show();

        okhttp3.MultipartBody.Part thumbnailBody = null;
        if (thumbnailIamgePath != null) {
            okhttp3.RequestBody fileThumbnailBody = okhttp3.RequestBody.create(okhttp3.MediaType.get("image/*"), thumbnailIamgePath);
            thumbnailBody = okhttp3.MultipartBody.Part.createFormData("photo_or_video", thumbnailIamgePath.getName(), fileThumbnailBody);
        }

        okhttp3.RequestBody user_name = okhttp3.RequestBody.create(okhttp3.MediaType.get("text/plain"), preferences.getUserData().getUsername());
        okhttp3.RequestBody user_name2 = okhttp3.RequestBody.create(okhttp3.MediaType.get("text/plain"), preferences.getUserData().getToken());

        ApiInterface apiInterface = APIClient.getClient(getContext()).create(ApiInterface.class);
        // The request runs on the io scheduler, and results come back on the main thread so the
        // handlers can touch the dialog and show a toast.
        apiInterface.uploadImageVideo1(user_name,user_name2,thumbnailBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUploadSuccess, this::handleUploadError);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is created before initialise, which needs it to set the button listener.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_files, container, false);
        initialise();
        return mBinding.getRoot();
    }

    @Override
    public void getPickUpImageOrVideo(File file) {
        updateImg(file);
    }
}
