/*
 * Defines a popup that shows a list: show, dismiss, visibility query and access to its ListView.
 */
package app.ui;

import android.widget.ListView;

public interface ListPopup {
    void dismiss();
    
    ListView getListView();
    
    boolean isShowing();
    
    void show();
}
