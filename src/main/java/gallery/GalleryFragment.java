/*
 * Gallery screen that lists device images from MediaStore in a four-column grid, newest first, and
 * previews the current choice. onCreateView fills imagePaths, which the adapter shares, then
 * previews the first entry. GalleryTarget's selection callbacks set either selectedPath or
 * selectedPaths, and the open menu action reads them. One image goes to a 3:4 crop flow, and
 * several go to MultiSelectActivity. loadBitmap decodes previews scaled toward 960 pixels and
 * rotated by EXIF orientation. A crop result arriving with request code 69 is forwarded to
 * FilterActivity.
 */
package gallery;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.R;

import ir.shahabazimi.instagrampicker.classes.TouchImageView;
import ir.shahabazimi.instagrampicker.filter.FilterActivity;
import ir.shahabazimi.instagrampicker.gallery.MultiSelectActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.tasks5.MultiCallback;
import listeners.GalleryClickListener;
import app.media.MediaDispatcher;
import naming.UniqueName;

public class GalleryFragment extends Fragment {

  public Context context;
  public FragmentActivity activity;
  public ImageView multiSelectButton;
  public RecyclerView recycler;
  public GalleryAdapter adapter;
  public boolean multiSelectEnabled = false;
  public final ArrayList imagePaths = new ArrayList();
  public TouchImageView previewView;
  public String selectedPath = "";
  public List selectedPaths;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_gallery, container, false);
    this.context = getContext();
    this.activity = getActivity();
    ((AppCompatActivity) activity).getSupportActionBar().s(getString(R.string.instagrampicker_gallery_title));
    this.setHasOptionsMenu(true);

    this.multiSelectButton = view.findViewById(R.id.gallery_multiselect);
    multiSelectButton.setVisibility(View.GONE);
    multiSelectButton.setOnClickListener(new GalleryClickListener(this, 14));

    this.previewView = view.findViewById(R.id.gallery_view);
    this.recycler = view.findViewById(R.id.gallery_recycler);
    recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
    // The adapter holds this same imagePaths list, so rows added below appear after
    // notifyItemInserted. multiSelectEnabled is still false here, so the adapter starts in
    // single-select mode.
    this.adapter = new GalleryAdapter(imagePaths, new MultiCallback(this, 20), multiSelectEnabled);
    recycler.setAdapter(adapter);

    // Only DATA and _ID are queried. Each item's path is built from _ID as a content URI, not
    // taken from DATA.
    String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
    Cursor cursor = null;
    try {
      final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      if (this.getActivity() != null) {
        // Rows arrive in ascending DATE_ADDED order, and each one is inserted at index 0. For
        // example, rows A, B, C produce the list [C, B, A], newest first.
        cursor = this.getActivity().getContentResolver().query(uri,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED);
        // A null or empty cursor adds nothing, and nothing is previewed.
        if (cursor != null && cursor.moveToFirst()) {
          do {
              long id = cursor.getLong(cursor.getColumnIndex("_id"));
              Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
              String imagePath = imageUri.toString();
              GalleryItem item = new GalleryItem(imagePath);
              this.imagePaths.add(0, item);
              // Each insert is reported to the adapter immediately, keeping it in step with the
              // shared list.
              adapter.notifyItemInserted(0);
          } while (cursor.moveToNext());
          // After the loop, index 0 holds the newest image. It becomes the initial single
          // selection, and any failure to preview it is ignored.
          if (!((GalleryItem) imagePaths.get(0)).path.isEmpty()) {
            selectedPath = ((GalleryItem) imagePaths.get(0)).path;
            try {
              previewView.setImageBitmap(loadBitmap(selectedPath));
            } catch (Exception exception) {
            }
          }
          // The cursor is closed here, and otherwise in the finally block below.
          cursor.close();
        }
      }
    } catch (Exception exception) {
    } finally {
      // Closes the cursor when an exception skipped the close inside the loop branch. Any query or
      // decode failure above is swallowed, and the view is still returned with whatever items were
      // added.
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
    }
    return view;
  }

  @Override
  public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // A resultCode of -1 equals Activity.RESULT_OK. Only request code 69 with non-null data is
    // handled, and its output URI is read from the ucrop extra.
    if (resultCode == -1 && requestCode == 69 && data != null) {
      final Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
      final Intent intent = new Intent(this.getContext(), FilterActivity.class);
      intent.putExtra("uri", resultUri);
      // The URI is passed both as an intent extra and through FilterActivity's static field x.
      FilterActivity.x = resultUri;
      this.startActivity(intent);
    }
  }

  /**
   * Decodes a content URI into a preview bitmap in four steps: a bounds-only pass, an EXIF
   * orientation read, a real decode subsampled when a side exceeds 960, and a final rotation. The
   * URI is opened again for each pass because each stream is consumed. An open or decode failure
   * outside the EXIF block propagates to the caller.
   */
  public final Bitmap loadBitmap(String path) throws IOException {
    Uri uri = Uri.parse(path);
    int orientation = -1;

    InputStream inputStream = context.getContentResolver().openInputStream(uri);

    BitmapFactory.Options opt = new BitmapFactory.Options();
    //Only Bound
    opt.inJustDecodeBounds = true;
    // The bounds-only decode fills outWidth and outHeight without allocating pixels.
    BitmapFactory.decodeStream(inputStream, null, opt);

    inputStream.close();

    try {
      // EXIF is read from a stream opened on the URI. If EXIF reading throws, orientation stays -1
      // and no swap or rotation happens.
      InputStream exifStream = context.getContentResolver().openInputStream(uri);
      ExifInterface exif = new ExifInterface(exifStream);
      exifStream.close();
      // EXIF codes map to degrees. Any other code, including flips and the -1 default, becomes 0,
      // meaning no rotation.
      orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_180:
          orientation = 180;
          break;

        case ExifInterface.ORIENTATION_ROTATE_90:
          orientation = 90;
          break;

        case ExifInterface.ORIENTATION_ROTATE_270:
          orientation = 270;
          break;
        default:
          orientation = 0;
          break;
      }
    } catch (Exception e) {
    }

    int imageWidth;
    int imageHeight;

    // For 90 or 270 degrees the width and height are swapped, so the size check uses the
    // orientation as displayed.
    if (orientation == 90 || orientation == 270) {
      imageHeight = opt.outWidth;
      imageWidth = opt.outHeight;
    } else {
      imageWidth = opt.outWidth;
      imageHeight = opt.outHeight;
    }

    //check Size
    int size = 960;
    inputStream = context.getContentResolver().openInputStream(uri);

    Bitmap bitmap;
    // For example, a 4000x3000 image gives decRate = max(4000/960, 3000/960) = max(4.17, 3.125) =
    // 4.17, truncated to a sample size of 4, which decodes to about 1000x750. Because of the
    // truncation, a result can stay above 960 on a side, and any decRate below 2 gives a sample
    // size of 1.
    if (imageWidth > size || imageHeight > size) {
      float decRate = Math.max((float) imageWidth / size, (float) imageHeight / size);

      BitmapFactory.Options o2 = new BitmapFactory.Options();
      o2.inSampleSize = (int) decRate;
      bitmap = BitmapFactory.decodeStream(inputStream, null, o2);
    } else {
      bitmap = BitmapFactory.decodeStream(inputStream);
    }

    inputStream.close();

    // Rotation runs after decoding, and createBitmap returns a rotated copy. For example, a
    // 1000x750 decode rotated by 90 becomes 750x1000.
    if (orientation > 0) {
      Matrix m = new Matrix();
      m.postRotate(orientation);
      bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    return bitmap;
  }

  @Override
  public final void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.menu_main, menu);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem menuItem) {
    final int itemId = menuItem.getItemId();
    // Options shared by both crop branches: JPEG output, a 2000x2000 maximum size, a 0/0 aspect
    // ratio and a localized toolbar title.
    final Bundle bundle = new Bundle();
    bundle.putString("com.yalantis.ucrop.CompressionFormatName", String.valueOf(Bitmap.CompressFormat.JPEG));
    bundle.putInt("com.yalantis.ucrop.MaxSizeX", 2000);
    bundle.putInt("com.yalantis.ucrop.MaxSizeY", 2000);
    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 0.0f);
    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 0.0f);
    bundle.putString(
        "com.yalantis.ucrop.UcropToolbarTitleText",
        this.getString(R.string.instagrampicker_crop_title));
    // A single selectedPath wins. Otherwise selectedPaths decides; with neither, nothing is
    // started.
    if (itemId == R.id.action_open) {
      if (!selectedPath.isEmpty()) {
        Uri selectedPathUri = Uri.parse(selectedPath);
        // The crop output goes to a uniquely named file in the app's cache directory, so repeated
        // opens do not collide.
        Uri destinationFileUri = Uri.fromFile(new File(requireActivity().getCacheDir(), UniqueName.next()));
        MediaDispatcher builder = new MediaDispatcher(
            selectedPathUri,
            destinationFileUri);
        builder.setAspectRatio(3.0F, 4.0F);
        ((Bundle) builder.secondary).putAll(bundle);
        builder.startCropFromFragment(context, this);
      } else if (selectedPaths != null && selectedPaths.size() == 1) {
        Uri selectedPathUri = Uri.parse((String) selectedPaths.get(0));
        Uri destinationFileUri = Uri.fromFile(new File(requireActivity().getCacheDir(), UniqueName.next()));
        MediaDispatcher builder = new MediaDispatcher(
            selectedPathUri,
            destinationFileUri);
        builder.setAspectRatio(3.0F, 4.0F);
        ((Bundle) builder.secondary).putAll(bundle);
        builder.startCropFromFragment(context, this);
      } else if (selectedPaths != null && selectedPaths.size() > 1) {
        final Intent intent = new Intent(getActivity(), MultiSelectActivity.class);
        // The paths reach MultiSelectActivity through its static field d, not through the intent.
        MultiSelectActivity.d = selectedPaths;
        startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_up_anim, R.anim.bottom_down_anim);
      }
      // The open action counts as handled even when no branch started anything.
      return true;
    }
    // Any other menu item falls back to the default fragment handling.
    return super.onOptionsItemSelected(menuItem);
  }
}
