/*
 * Hosts a two-tab picker screen that swaps an upload-files fragment and a media-library fragment
 * inside one frame, starting on the upload tab. Picked image or video results come back through
 * onActivityResult, and the first file is handed to whatever DoCallBackPickUpImage listener was
 * last registered in the static field. The listeners are static, so each registration replaces the
 * previous one for every instance. Close always finishes the activity, while confirm finishes it
 * only once isImageSelected is true.
 */
package com.brimelio.english;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.databinding.ActivityChooseLocationImageBinding;

import java.io.File;
import java.util.ArrayList;

public class ChooseLocationImageActivity extends AppCompatActivity implements View.OnClickListener {


    private TextView mMediaLibraryTab;
    private TextView mUploadFilesTab;
    private ImageButton mCloseBtn;
    private TextView mConfirmBtn;
    public SharedPrefrences preferences;

    public interface SelectLocationImage {
        void getSelectedLocationImage(String imagePath, String imageName, String imageURL);
    }

    public static SelectLocationImage selectLocationImage;

    /**
     * Each call overwrites the single shared slot. Java picks this overload or the one below by
     * the argument's interface type.
     */
    public static void initializeListener(SelectLocationImage selectLocationImage) {
        ChooseLocationImageActivity.selectLocationImage = selectLocationImage;
    }


    public interface DoCallBackPickUpImage {
        void getPickUpImageOrVideo(File file);
    }

    public static DoCallBackPickUpImage doCallBackPickUpImage;

    /**
     * The result handler dereferences this field directly, so it must be registered before an
     * image or video result arrives.
     */
    public static void initializeListener(DoCallBackPickUpImage doCallBackPickUpImage) {
        ChooseLocationImageActivity.doCallBackPickUpImage = doCallBackPickUpImage;
    }

    /**
     * Starts false, so confirm shows a prompt instead of closing until something sets this public
     * flag.
     */
    public boolean isImageSelected = false;

    private ActivityChooseLocationImageBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_location_image);
        mMediaLibraryTab = mBinding.mediaLibraryTab;
        mUploadFilesTab = mBinding.uploadFileTab;
        mCloseBtn = mBinding.closeActivity;
        mConfirmBtn = mBinding.confirmBtn;
        preferences = new SharedPrefrences(this);
        mUploadFilesTab.setOnClickListener(this);
        mMediaLibraryTab.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        // Makes the upload tab selected and loaded on every creation of the activity.
        callDefaultUploadFileFragment();
    }



    private void callDefaultUploadFileFragment() {
        mUploadFilesTab.setBackground(getResources().getDrawable(R.drawable.blue_border_selected_tab));
        mMediaLibraryTab.setBackgroundColor(getResources().getColor(R.color.gray));
        // replace removes whatever fragment sits in main_frame. Both tabs use the same tag, so a
        // tag lookup always finds the current one.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, new UploadFilesFragment(), getString(R.string.txt_upload)).commit();
    }


    public void callMediaLibraryFragment() {
        mMediaLibraryTab.setBackground(getResources().getDrawable(R.drawable.blue_border_selected_tab));
        mUploadFilesTab.setBackgroundColor(getResources().getColor(R.color.gray));
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, new MediaLibraryFragment(), getString(R.string.txt_upload)).commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK under one of the two request codes is handled. Any other result is
        // ignored.
        if (requestCode == 42141 && resultCode == RESULT_OK) {
            // picked image
            ArrayList<String> mPaths = data.getStringArrayListExtra("EXTRA_IMAGE_PATH");
            // Only the first returned path is used, even if the list holds more.
            File file = new File(mPaths.get(0));
            doCallBackPickUpImage.getPickUpImageOrVideo(file);
        } else if (requestCode == 53213 && resultCode == RESULT_OK) {
            // picked video, accepted only up to 50000 KB
            ArrayList<String> mPaths = data.getStringArrayListExtra("EXTRA_VIDEO_PATH");
            Uri uris = Uri.fromFile(new File(mPaths.get(0)));
            File file = new File(uris.getPath());
            // Integer division rounds down to whole KB. For example, 51,200,000 bytes gives 50000
            // KB and passes, while 51,201,024 bytes gives 50001 KB and is rejected.
            long fileSizeInKB = file.length() / 1024;
            String fileSize = String.valueOf(fileSizeInKB);
            int Value = Integer.parseInt(fileSize);
            if (Value <= 50000) {
                doCallBackPickUpImage.getPickUpImageOrVideo(new File(uris.getPath()));
            } else {
                // A rejected video reaches no callback. The toast is the only outcome.
                Toast.makeText(this, "Maximum upload file size  is 50MB", Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_file_tab:
                callDefaultUploadFileFragment();
                break;
            case R.id.media_library_tab:
                callMediaLibraryFragment();
                break;
            case R.id.close_activity:
                finish();
                break;
            case R.id.confirm_btn:
                // Finishing here sets no result, so any selection must already have reached a
                // listener. As the last case it needs no break.
                if (isImageSelected) finish();
                else Toast.makeText(this, "please select image", Toast.LENGTH_SHORT).show();
        }

    }
}
