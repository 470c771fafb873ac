/*
 * A scroll listener that asks for the next page once the grid shows its last item. On each scroll
 * event it compares the layout manager's last visible position with the item count. Unless the
 * subclass reports a load in progress or no more pages, it calls loadMoreItems.
 */
package com.brimelio.english.comman;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.utils.SpannedGridLayoutManager;

public abstract class GridPaginationScrollListener extends RecyclerView.OnScrollListener {
    private static final int PAGE_SIZE = 12;

    private final SpannedGridLayoutManager layoutManager;

    public GridPaginationScrollListener(SpannedGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.getFirstVisibleItemPosition();
        Log.d("PaginationScroll", "onScrolled: "+isLoading()+"==> "+isLastPage()+" ==> "+visibleItemCount+" ==> "+firstVisibleItemPosition+" ==> "+totalItemCount+" ==> "+firstVisibleItemPosition+" ==> "+layoutManager.getLastVisiblePosition());
        // onScrolled fires again and again while the end stays visible, so isLoading must return
        // true as soon as loadMoreItems starts, or the same page is requested several times.
        if (!isLoading() && !isLastPage()) {
            // For example, with 24 items, loading starts once position 23 is visible.
            if (layoutManager.getLastVisiblePosition()==(totalItemCount - 1)) {
                Log.d("PaginationScroll", "onScrolled: ");
                loadMoreItems();
            }
        }
    }

    public abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
