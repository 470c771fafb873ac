// Stand-in: AndroidX ViewPager's PagerAdapter under the tree's name (viewpager.PagerAdapter) that gallery.ImagePagerAdapter extends; nothing runs it.
package viewpager;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
