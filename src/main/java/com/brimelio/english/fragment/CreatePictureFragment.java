package com.brimelio.english.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimelio.english.PostActivity;
import com.brimelio.english.R;

/**
 * One page of CreatePostActivity: page 0 picks a photo, page 1 a video, from the gallery. The
 * picked file is handed to PostActivity the way a shared file is (ACTION_SEND with the stream).
 */
public class CreatePictureFragment extends Fragment {
    private static final String ARG_PAGE = "page";
    private static final String ARG_TITLE = "title";
    /** Request code of the gallery pick; CreatePostActivity hands results to every page. */
    private static final int PICK_MEDIA = 31;

    private int page;
    private String title;

    public static CreatePictureFragment newInstance(int page, String title) {
        CreatePictureFragment fragment = new CreatePictureFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments() != null ? getArguments().getInt(ARG_PAGE, 0) : 0;
        title = getArguments() != null ? getArguments().getString(ARG_TITLE) : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_picture, container, false);
        ((TextView) view.findViewById(R.id.tv_create_picture_title)).setText(title);
        Button pick = view.findViewById(R.id.btn_create_picture_pick);
        pick.setText(page == 0 ? "Choose a photo" : "Choose a video");
        pick.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType(mimeType());
            startActivityForResult(intent, PICK_MEDIA);
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every page gets every result, so only the page that asked (its type) goes on.
        if (requestCode != PICK_MEDIA || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String type = getActivity().getContentResolver().getType(uri);
        if (type != null && !type.startsWith(page == 0 ? "image/" : "video/")) {
            return;
        }
        Intent post = new Intent(getActivity(), PostActivity.class);
        post.setAction(Intent.ACTION_SEND);
        post.setType(type != null ? type : mimeType());
        post.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(post);
    }

    private String mimeType() {
        return page == 0 ? "image/*" : "video/*";
    }
}
