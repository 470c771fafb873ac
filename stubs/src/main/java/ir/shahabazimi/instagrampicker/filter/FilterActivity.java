// Stands in for InstagramPicker's FilterActivity: shows the picked picture (x, or the "uri" extra)
// with a row of colour filters; Done saves the filtered picture as a JPEG and leaves its path in
// the "prefs_mode" preferences where PostActivity reads the picker's result (cameraCoverFile,
// with GalleryCount 123 and camerafeaturecount 3), then returns RESULT_OK.
package ir.shahabazimi.instagrampicker.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import ir.shahabazimi.instagrampicker.classes.TouchImageView;

public class FilterActivity extends AppCompatActivity {

    private static final String[] FILTERS = {"Normal", "Mono", "Sepia", "Vivid"};

    /** The picture to filter. */
    public static Uri x;
    /** The filter chosen, an index into FILTERS. */
    public static int selectedIndex;
    /** The picture as loaded, before any filter. */
    public static Bitmap currentImage;

    private TouchImageView preview;
    private Bitmap filtered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra("uri");
        if (uri == null) {
            uri = x;
        }
        try {
            currentImage = load(uri);
        } catch (Exception e) {
            finish();
            return;
        }
        selectedIndex = 0;
        preview = new TouchImageView(this);
        LinearLayout filters = new LinearLayout(this);
        for (int i = 0; i < FILTERS.length; i++) {
            final int index = i;
            Button button = new Button(this);
            button.setText(FILTERS[i]);
            button.setOnClickListener(v -> {
                selectedIndex = index;
                applyFilter(currentImage);
            });
            filters.addView(button, new LinearLayout.LayoutParams(0, -2, 1f));
        }
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> save());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(filters, new LinearLayout.LayoutParams(-1, -2));
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        applyFilter(currentImage);
    }

    /** Decodes the picture, halving its size until neither side is above 1920. */
    private Bitmap load(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1920) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not a picture: " + uri);
            }
            return bitmap;
        }
    }

    /** Shows the picture with the chosen filter. */
    public void applyFilter(Bitmap image) {
        ColorMatrix matrix = new ColorMatrix();
        switch (selectedIndex) {
            case 1:
                matrix.setSaturation(0f);
                break;
            case 2:
                matrix.setSaturation(0f);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.95f, 0.82f, 1f);
                matrix.postConcat(tint);
                break;
            case 3:
                matrix.setSaturation(1.6f);
                break;
            default:
                break;
        }
        filtered = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(filtered).drawBitmap(image, 0, 0, paint);
        preview.setImageBitmap(filtered);
    }

    private void save() {
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            filtered.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            finish();
            return;
        }
        getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit()
                .putString("cameraCoverFile", file.getAbsolutePath())
                .putInt("GalleryCount", 123)
                .putInt("camerafeaturecount", 3)
                .apply();
        setResult(RESULT_OK);
        finish();
    }
}
