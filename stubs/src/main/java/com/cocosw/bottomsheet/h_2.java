// Stands in for bottomsheet's BottomSheet under its minified name (PostActivity): Y is the builder
// whose title and menu it shows; show() opens it as the served BottomSheet, built with the real
// BottomSheet.Builder. y is the sheet's list view once shown.
package com.cocosw.bottomsheet;

import android.content.Context;
import android.view.MenuItem;
import android.view.ViewGroup;

public class h_2 {
    private final Context context;
    private final int theme;
    public g_2 Y;
    public ViewGroup y;

    public h_2(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public void show() {
        BottomSheet.Builder builder = new BottomSheet.Builder(context, theme);
        if (Y.d != null) {
            builder.title(Y.d);
        }
        for (int i = 0; i < Y.b.size(); i++) {
            MenuItem item = Y.b.getItem(i);
            builder.sheet(item.getItemId(), item.getIcon(), item.getTitle());
        }
        if (Y.e != null) {
            builder.listener(Y.e);
        }
        BottomSheet sheet = builder.show();
        y = sheet.findViewById(R.id.bottom_sheet_gridview);
    }
}
