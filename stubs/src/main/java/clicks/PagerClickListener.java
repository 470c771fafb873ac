// Stand-in: a page click listener under the tree's name (clicks.PagerClickListener) that gallery.ImagePagerAdapter sets; nothing runs it.
package clicks;

import android.view.View;

import gallery.ImagePagerAdapter;

public class PagerClickListener implements View.OnClickListener {
    public PagerClickListener(ImagePagerAdapter adapter, String path, int position, int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}
