package com.brimelio.english;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Shows a chat picture full screen, zoomable by pinch. The "url" extra is the chat message as
 * stored (HTML-escaped), so it is unescaped before loading.
 */
public class ZoomInZoomOut extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        PhotoView photoView = findViewById(R.id.iv_zoom_image);
        ImageView close = findViewById(R.id.iv_zoom_close);
        String message = getIntent().getStringExtra("url");
        if (message != null) {
            String url = Html.fromHtml(Html.fromHtml(message).toString()).toString().trim();
            Glide.with(this).load(url).into(photoView);
        }
        close.setOnClickListener(v -> finish());
    }
}
