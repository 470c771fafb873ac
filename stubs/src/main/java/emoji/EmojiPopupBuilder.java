// Stands in for the Emoji library's EmojiPopup.Builder under the name ChatActivity and
// ChatActivity2 use: the popup's background and icon colours; build(editText) makes the popup over
// the root view that types into editText.
package emoji;

import android.view.View;
import android.widget.EditText;

public class EmojiPopupBuilder {
    private final View rootView;
    public int backgroundColor;
    public int iconColor;

    public EmojiPopupBuilder(View rootView) {
        this.rootView = rootView;
    }

    public EmojiKeyboardPopup build(EditText editText) {
        return new EmojiKeyboardPopup(rootView, editText, backgroundColor, iconColor);
    }
}
