/*
 * Both getters forward to GridLayoutManager's find methods, which return RecyclerView.NO_POSITION
 * (-1) when no item is laid out. The span count is fixed at construction.
 */
package com.brimelio.english.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager with the visible-position getters that GridPaginationScrollListener reads.
 */
public class SpannedGridLayoutManager extends GridLayoutManager {

    public SpannedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public int getFirstVisibleItemPosition() {
        return findFirstVisibleItemPosition();
    }

    public int getLastVisiblePosition() {
        return findLastVisibleItemPosition();
    }
}
