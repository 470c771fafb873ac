// Stands in for TastyToast under the name Session/AppDialogs uses: showToast(context, type, text)
// shows a long toast coloured by type (1 success, 2 warning, 3 error, 4 info, others plain), with
// the success or error mark of the tastytoast stand-in beside the text.
package toast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sdsmdg.tastytoast.ErrorToastView;
import com.sdsmdg.tastytoast.SuccessToastView;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static Toast showToast(Context context, int type, String text) {
        int[] colors = {Color.DKGRAY, Color.parseColor("#43A047"), Color.parseColor("#FB8C00"), Color.parseColor("#D50000"), Color.parseColor("#1E88E5")};
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(type >= 1 && type <= 4 ? colors[type] : colors[0]);
        View mark = type == 1 ? new SuccessToastView(context, null) : type == 3 ? new ErrorToastView(context, null) : null;
        if (mark != null) {
            layout.addView(mark, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        }
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
        return toast;
    }
}
