// Stands in for the Emoji library's EmojiPopup under the name ChatActivity and ChatActivity2 use:
// a panel of emoji along the bottom of the root view, in popupWindow; a tapped emoji is
// typed into the edit text at its cursor, the key in the corner deletes one character. toggle()
// shows or hides it, dismiss() hides it.
package emoji;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EmojiKeyboardPopup {
    private final View rootView;
    private final EditText editText;
    public final PopupWindow popupWindow;

    public EmojiKeyboardPopup(View rootView, EditText editText, int backgroundColor, int iconColor) {
        this.rootView = rootView;
        this.editText = editText;
        Context context = rootView.getContext();
        float density = context.getResources().getDisplayMetrics().density;

        // The emoticons block of Unicode, U+1F600 to U+1F64F.
        List<String> emojis = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener((parent, view, position, id) -> type(emojis.get(position)));

        TextView backspace = new TextView(context);
        backspace.setText("\u232B");
        backspace.setTextColor(iconColor);
        backspace.setTextSize(22);
        backspace.setGravity(Gravity.END);
        backspace.setOnClickListener(v -> deleteOne());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        panel.addView(backspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popupWindow = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, (int) (260 * density));
        popupWindow.setBackgroundDrawable(new ColorDrawable(backgroundColor));
    }

    private void type(String emoji) {
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    private void deleteOne() {
        int cursor = editText.getSelectionStart();
        if (cursor > 0) {
            int from = editText.getText().toString().offsetByCodePoints(cursor, -1);
            editText.getText().delete(from, cursor);
        }
    }

    public void toggle() {
        if (popupWindow.isShowing()) {
            dismiss();
        } else {
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
