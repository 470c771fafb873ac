// Stands in for androidx NotificationCompat.Builder under its minified name
// (service/MyFirebaseMessagingService): e is the title, f the text, g the tap intent, i the
// content info, j the number, p the colour; t holds the small icon, lights, defaults and flags.
// c, d, e(uri) and f set auto-cancel, the large icon, the sound and the style; a() builds the
// notification with the served NotificationCompat.Builder.
package t0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class c0_2 {
    private final Context context;
    private final String channelId;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public CharSequence i;
    public int j;
    public int p;
    public final Notification t = new Notification();
    private boolean autoCancel;
    private Bitmap largeIcon;
    private Uri sound;
    private y_2 style;

    public c0_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // Cuts text to the length a notification keeps.
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public void c(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void d(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void e(Uri sound) {
        this.sound = sound;
    }

    public void f(y_2 style) {
        this.style = style;
    }

    public Notification a() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setContentInfo(i)
                .setNumber(j)
                .setColor(p)
                .setSmallIcon(t.icon)
                .setLights(t.ledARGB, t.ledOnMS, t.ledOffMS)
                .setDefaults(t.defaults)
                .setAutoCancel(autoCancel)
                .setLargeIcon(largeIcon)
                .setSound(sound);
        if (style != null) {
            builder.setStyle(style.toStyle());
        }
        Notification notification = builder.build();
        notification.flags |= t.flags;
        return notification;
    }
}
