// Stands in for TastyToast: makeText(context, text, length, type) shows a toast coloured by type
// (success, warning, error, info, others plain), with the success or error mark beside the text.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class TastyToast {

    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;

    private TastyToast() {
    }

    public static Toast makeText(Context context, String text, int length, int type) {
        int[] colors = {Color.DKGRAY, Color.parseColor("#43A047"), Color.parseColor("#FB8C00"), Color.parseColor("#D50000"), Color.parseColor("#1E88E5")};
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(type >= SUCCESS && type <= INFO ? colors[type] : colors[0]);
        View mark = type == SUCCESS ? new SuccessToastView(context, null) : type == ERROR ? new ErrorToastView(context, null) : null;
        if (mark != null) {
            layout.addView(mark, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        }
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        Toast toast = new Toast(context);
        toast.setDuration(length == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
        return toast;
    }
}
