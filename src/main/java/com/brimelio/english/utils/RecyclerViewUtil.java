package com.brimelio.english.utils;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up a RecyclerView with a linear layout manager.
 */
public class RecyclerViewUtil {

    /** Vertical list with a divider between rows. */
    public static void setDefault(Context context, RecyclerView recyclerView) {
        setDefaultWithoutDivider(context, recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    /** Vertical list without dividers. */
    public static void setDefaultWithoutDivider(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /** Horizontal list. */
    public static void setHorizontalLayout(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
