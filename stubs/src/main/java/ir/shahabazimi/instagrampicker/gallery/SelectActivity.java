// Stands in for InstagramPicker's SelectActivity: the device's pictures, newest first, in a grid
// under a preview of the chosen one; Next opens FilterActivity for it, which answers the caller
// in this activity's place.
package ir.shahabazimi.instagrampicker.gallery;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ir.shahabazimi.instagrampicker.classes.TouchImageView;
import ir.shahabazimi.instagrampicker.filter.FilterActivity;

public class SelectActivity extends AppCompatActivity {

    private final List<Uri> pictures = new ArrayList<>();
    private Uri selected;
    private TouchImageView preview;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPictures();
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        preview = new TouchImageView(this);
        preview.setBackgroundColor(Color.BLACK);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView cell = new ImageView(parent.getContext());
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Uri picture = pictures.get(position);
                Glide.with(holder.itemView).load(picture).centerCrop().into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(v -> select(picture));
            }

            @Override
            public int getItemCount() {
                return pictures.size();
            }
        });
        next = new Button(this);
        next.setText("Next");
        next.setOnClickListener(v -> {
            Intent intent = new Intent(this, FilterActivity.class)
                    .putExtra("uri", selected)
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            FilterActivity.x = selected;
            startActivity(intent);
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(next, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        select(pictures.isEmpty() ? null : pictures.get(0));
    }

    private void select(Uri picture) {
        selected = picture;
        next.setEnabled(picture != null);
        if (picture != null) {
            Glide.with(this).load(picture).fitCenter().into(preview);
        }
    }

    /** The pictures of the device's media store, newest first; none when it cannot be read. */
    private void loadPictures() {
        String[] projection = {MediaStore.Images.Media._ID};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                pictures.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        } catch (RuntimeException e) {
            // Without the storage permission the grid stays empty.
        }
    }
}
