/*
 * Linear layout manager that refuses vertical scrolling, so vertical drags in a nested reply list
 * are left to the enclosing scrolling view.
 */
package com.brimelio.english.Adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NoScrollLayoutManager extends LinearLayoutManager {
    public NoScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
