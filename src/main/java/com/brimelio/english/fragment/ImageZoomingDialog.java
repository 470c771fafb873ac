/*
 * Shows one image in a zoomable view inside a full-screen dialog with a close button. onCreate
 * sets the full-screen style, onCreateView reads the "imageUrl" and "check_click" arguments,
 * starts the Picasso load into the PhotoView and shows the GIF icon only when "check_click" is
 * "2", and onStart makes the window transparent and fills the screen. StringToBitMap is a separate
 * helper that turns Base64 text into a Bitmap.
 */
package com.brimelio.english.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.github.chrisbanes.photoview.PhotoView;
import com.brimelio.english.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import pl.droidsonroids.gif.GifImageView;

public class ImageZoomingDialog extends DialogFragment {
    private PhotoView photoView;
    private ImageView closeBtn;
    private Dialog dialog;
    /**
     * Public so the host can reach the GIF view; it stays null until onCreateView has run.
     */
    public GifImageView like_emoji_icon_view;

    public ImageZoomingDialog() {

    }
    // base64 to bitmap
    public Bitmap StringToBitMap(String encodedString) {
        try {
            // Both failures end in null: Base64.decode throws IllegalArgumentException on
            // malformed text, which the catch turns into null, and decodeByteArray itself returns
            // null when the bytes are not a decodable image.
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view itself.
        View rootView = inflater.inflate(R.layout.dialog_image_zooming, container, false);
        photoView = rootView.findViewById(R.id.photo_view);
        like_emoji_icon_view = rootView.findViewById(R.id.like_emoji_icon_view);
        photoView.setMinimumScale(-200);
        photoView.setMaximumScale(500);
        closeBtn = rootView.findViewById(R.id.close_btn);
        // Both keys fall back to empty strings, so a missing "check_click" leads to the icon being
        // hidden below.
        String imageUrl = getArguments().getString("imageUrl", "");
        String check_click = getArguments().getString("check_click", "");
        RequestCreator imageRequest = Picasso.get().load(imageUrl);
        imageRequest.placeholder(R.drawable.user);
        imageRequest.into(photoView);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageZoomingDialog.this.dismiss();
            }
        });
        if(check_click.equalsIgnoreCase("2")){
            like_emoji_icon_view.setVisibility(View.VISIBLE);
        }else {
            like_emoji_icon_view.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is styled in onStart because the dialog exists by then; getDialog returns
        // null when the fragment is used as an embedded view rather than a dialog, hence the
        // check.
        dialog = getDialog();

        if (dialog != null) {
            // Set background color
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources()
                    .getColor(R.color.color_transparent)));
            // Full-screen layout
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


}
