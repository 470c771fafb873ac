// Stand-in for the minified LocalBroadcastManager (c2.c_2, also c2.LocalBroadcastManager): a(context)
// is the app's manager; b registers a receiver, c sends, d unregisters. Hands on to AndroidX's.
package c2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class c_2 {

    private final LocalBroadcastManager manager;

    private c_2(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context);
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public static c_2 getInstance(Context context) {
        return a(context);
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public boolean c(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public void d(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
