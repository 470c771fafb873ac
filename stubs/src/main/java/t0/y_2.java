// Stands in for androidx NotificationCompat.BigPictureStyle under its minified name
// (service/MyFirebaseMessagingService): d is the picture, b the summary text, shown when c is set.
package t0;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

public class y_2 {
    public CharSequence b;
    public boolean c;
    public IconCompat d;

    NotificationCompat.BigPictureStyle toStyle() {
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        if (d != null) {
            style.bigPicture(d.getBitmap());
        }
        if (c) {
            style.setSummaryText(b);
        }
        return style;
    }
}
