// Stands in for bottomsheet's BottomSheet.Builder under its minified name (PostActivity): a is the
// context, b the menu the sheet lists, c its theme, d its title and e what a tapped item runs.
// h_2 shows it through the served com.cocosw.bottomsheet.BottomSheet.
package com.cocosw.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public class g_2 {
    public final Context a;
    public final Menu b;
    public final int c;
    public CharSequence d;
    public MenuItem.OnMenuItemClickListener e;

    public g_2(Activity activity) {
        this.a = activity;
        this.b = new ActionMenu(activity);
        this.c = R.style.BottomSheet_Dialog;
    }
}
