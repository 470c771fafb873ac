// Stand-in for the minified AlertDialog.Builder (f.n_2, also alert.AlertBuilder,
// dialogs.AlertDialogBuilder, popup.PopupDialogBuilder and dialog.AlertBuilder). a (also params)
// holds what it was given; b sets the positive button, a the negative one, c shows the dialog.
package f;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class n_2 {

    public final j_2 a;
    public final j_2 params;
    private final Context context;
    private final int theme;

    public n_2(Context context) {
        this(context, 0);
    }

    public n_2(Context context, int theme) {
        this.context = context;
        this.theme = theme;
        this.a = new j_2(context);
        this.params = a;
    }

    public n_2 setTitle(CharSequence title) {
        a.d = title;
        return this;
    }

    public n_2 setTitle(int title) {
        return setTitle(context.getText(title));
    }

    public n_2 setMessage(CharSequence message) {
        a.f = message;
        return this;
    }

    public n_2 setMessage(int message) {
        return setMessage(context.getText(message));
    }

    public n_2 setView(View view) {
        a.view = view;
        return this;
    }

    public n_2 setCancelable(boolean cancelable) {
        a.k = cancelable;
        a.cancelable = cancelable;
        return this;
    }

    public n_2 setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        a.m = items;
        a.o = listener;
        return this;
    }

    public n_2 setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        a.positiveText = text;
        a.positiveListener = listener;
        return this;
    }

    public n_2 setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getText(text), listener);
    }

    public n_2 setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        a.negativeText = text;
        a.negativeListener = listener;
        return this;
    }

    public n_2 setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getText(text), listener);
    }

    // setPositiveButton
    public n_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    // setNegativeButton
    public n_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public o_2 create() {
        final o_2 dialog = new o_2(context, theme);
        if (a.d != null) {
            dialog.setTitle(a.d);
        }
        CharSequence message = a.message != null ? a.message : a.f;
        if (message != null) {
            dialog.e.f = message;
        }
        dialog.setCancelable(a.k && a.cancelable);
        if (a.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.positiveText, a.positiveListener);
        }
        if (a.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.negativeText, a.negativeListener);
        }
        if (a.m != null) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, a.m));
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (a.o != null) {
                    a.o.onClick(dialog, position);
                }
                dialog.dismiss();
            });
            dialog.setView(list);
        } else if (a.view != null) {
            dialog.setView(a.view);
        }
        return dialog;
    }

    public o_2 show() {
        o_2 dialog = create();
        dialog.show();
        return dialog;
    }

    // show
    public o_2 c() {
        return show();
    }
}
