/*
 * Watches a RecyclerView's scrolling and calls loadMoreItems once the last item comes into view.
 * The subclass reports its loading and last-page state, and that state gates every call.
 */
package com.brimelio.english.controller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener  extends RecyclerView.OnScrollListener{

    public static final int PAGE_START = 1;
    private static final int PAGE_SIZE = 10;

    private LinearLayoutManager layoutManager;

    public PaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()  ) {
            // Example: 5 children visible from position 6 of 11 items gives 5 + 6 = 11, so a load
            // starts; position -1 means nothing is visible, and lists shorter than PAGE_SIZE never
            // trigger one.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= PAGE_SIZE) {
                    loadMoreItems();
            }
        }
    }

    public abstract void loadMoreItems();
    public abstract boolean isLastPage();
    public abstract boolean isLoading();
}
