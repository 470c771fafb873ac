// Stands in for the Emoji library's EmojiPopup under its minified name (ChatActivity): f is its
// window, b() toggles it and d() hides it. Hands on to emoji.EmojiKeyboardPopup.
package qi;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

public class o_2 extends emoji.EmojiKeyboardPopup {
    public final PopupWindow f = popupWindow;

    o_2(View rootView, EditText editText, int backgroundColor, int iconColor) {
        super(rootView, editText, backgroundColor, iconColor);
    }

    public void b() {
        toggle();
    }

    public void d() {
        dismiss();
    }
}
