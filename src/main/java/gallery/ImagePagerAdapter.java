/*
 * Pager adapter that shows one image per path. Each page is a new ImageView that Picasso fills
 * from the parsed URI, with a PagerClickListener carrying the path and position. The view itself
 * serves as the page key, so isViewFromObject compares identity and destroyItem removes that same
 * view from the container.
 */
package gallery;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import clicks.PagerClickListener;
import com.squareup.picasso.Picasso;
import pager.PagerCallback;
import viewpager.PagerAdapter;

public final class ImagePagerAdapter extends PagerAdapter {

  public ImagePagerAdapter(final Context context, final List paths, final PagerCallback callback) {
    this.context = context;
    this.paths = paths;
    this.callback = callback;
  }

  @Override
  public int getCount() {
    return this.paths.size();
  }

  @Override
  public boolean isViewFromObject(final View view, final Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    final String path = (String) this.paths.get(position);
    final ImageView imageView = new ImageView(this.context);
    // CENTER_INSIDE fits the whole image in the page without cropping it.
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    imageView.setOnClickListener(new PagerClickListener(this, path, position, 1));
    Uri uri = Uri.parse(path);
    Picasso.get().load(uri).into(imageView);
    container.addView(imageView);
    return imageView;
  }

  @Override
  public void destroyItem(final ViewGroup container, final int position, final Object object) {
    container.removeView((ImageView) object);
  }

  public final Context context;
  public final List paths;
  public final PagerCallback callback;
}
