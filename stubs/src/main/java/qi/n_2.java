// Stands in for the Emoji library's EmojiPopup.Builder under its minified name (ChatActivity): c
// is the background colour, b the icon colour, a(editText) builds the popup. Hands on to
// emoji.EmojiPopupBuilder.
package qi;

import android.view.View;
import android.widget.EditText;

public class n_2 extends emoji.EmojiPopupBuilder {
    public int b;
    public int c;

    public n_2(View rootView) {
        super(rootView);
    }

    public o_2 a(EditText editText) {
        return new o_2(rootView, editText, c, b);
    }
}
