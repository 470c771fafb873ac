/*
 * Shows the picture from the "url" extra at once, then asks the server for the person's picture
 * list. When the list arrives and is not empty, it is split into pages of six thumbnails and
 * handed to SliderAdapterr together with the page count. setImageInActivity then swaps the large
 * picture for a thumbnail's drawable. The progress bar shows only while the request is pending.
 */
package com.brimelio.english;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.Adapter.SliderAdapterr;
import com.brimelio.english.Model.userimages.UserImagesResponse;
import com.brimelio.english.Session.BaseActivity;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A person's pictures, opened from a TravMatch card: the profile picture ("url" extra) shown
 * large under the "username" extra, and below it pages of six thumbnails (SliderAdapterr) of the
 * pictures the server lists for "userid". A tapped thumbnail is shown large
 * (setImageInActivity).
 */
public class PicturesActivity extends BaseActivity {
    /**
     * Thumbnails per slider page; the page-count arithmetic in onResponse depends on it.
     */
    private static final int IMAGES_PER_PAGE = 6;

    private ImageView ivMain, ivBack;
    private TextView tvName;
    private ViewPager vpSlider;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictures);
        initComponent();
        // The back arrow is wired before the request starts, so the user can leave while it is
        // still pending.
        initClickListner();
        initData();
    }

    @Override
    public void initComponent() {
        ivMain = findViewById(R.id.iv_pictures_main);
        ivBack = findViewById(R.id.iv_pictures_back);
        tvName = findViewById(R.id.tv_pictures_name);
        vpSlider = findViewById(R.id.vp_pictures_slider);
        progressBar = findViewById(R.id.pb_pictures);
    }

    @Override
    public void initData() {
        tvName.setText(getIntent().getStringExtra("username"));
        // Glide loads the large picture on its own, separately from the thumbnail request.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(ivMain);
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.getUserImages(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                getIntent().getStringExtra("userid"), "1").enqueue(new Callback<UserImagesResponse>() {
            @Override
            public void onResponse(Call<UserImagesResponse> call, Response<UserImagesResponse> response) {
                progressBar.setVisibility(View.GONE);
                // An error status, a missing body, a null list or an empty list all leave the
                // slider without an adapter. The large picture from the extra stays on screen.
                if (response.isSuccessful() && response.body() != null && response.body().getList() != null
                        && !response.body().getList().isEmpty()) {
                    int size = response.body().getList().size();
                    // Rounds up so a partial last page still gets a page: 13 pictures give (13 +
                    // 5) / 6 = 3 pages, and 12 give 17 / 6 = 2.
                    int pages = (size + IMAGES_PER_PAGE - 1) / IMAGES_PER_PAGE;
                    vpSlider.setAdapter(new SliderAdapterr(getSupportFragmentManager(), response.body().getList(), pages));
                }
            }

            @Override
            public void onFailure(Call<UserImagesResponse> call, Throwable t) {
                // On failure the progress bar is hidden, and nothing tells the user the request
                // failed.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initClickListner() {
        ivBack.setOnClickListener(v -> finish());
    }

    /** Shows the thumbnail tapped in ImageSliderFragmentt as the large picture. */
    public void setImageInActivity(Drawable drawable) {
        // Replaces whatever Glide had put in the large view.
        ivMain.setImageDrawable(drawable);
    }
}
