/*
 * Shows one image whose URL comes from the launching intent, with a back button that closes the
 * screen. onCreate reads the "post_image" and "few_people_id" extras, then has Picasso load the
 * image into the zoom view only if a non-empty URL arrived.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class NewShortPageActivityNative extends AppCompatActivity {
    public ImageView ivZoom;
    public ImageView ivBack;
    public String userPostImg;
    public String userID;
    public TextView title;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.short_notification_image_view);
        ivBack = findViewById(R.id.iv_back);
        ivZoom = findViewById(R.id.imageView);
        title = findViewById(R.id.title);
        // Extras are read only when the intent carries any; otherwise both fields stay null and no
        // image is requested.
        if (getIntent().getExtras() != null) {
            userPostImg = getIntent().getStringExtra("post_image");
            userID = getIntent().getStringExtra("few_people_id");
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (userPostImg != null && !userPostImg.isEmpty()) {
            // Picasso loads in the background, scales the bitmap to 300 by 150 pixels and shows
            // the user drawable until the image is ready.
            RequestCreator request = Picasso.get().load(userPostImg);
            request.resize(300, 150);
            request.placeholder(R.drawable.user);
            request.into(ivZoom);
        }
    }
}
