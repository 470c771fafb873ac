/*
 * A broadcast receiver whose onReceive reads an array of package names from the incoming intent,
 * plus a static helper that shows a rating dialog. The dialog's positive button opens the app's
 * store listing, first through the market URI scheme and then through the https store page when
 * that scheme cannot be used.
 */
package com.brimelio.english.comman;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the standard packages extra; an intent without it yields null, which the check
        // below guards against.
        String[] pkgList=intent.getStringArrayExtra("android.intent.extra.PACKAGES");
        if(pkgList!=null) {
            for (String pkg : pkgList) {
                if (pkg != null) {
                    // The result of this comparison is not acted upon
                    pkg.equals("com.brimelio.english");
                }
            }
        }
    }

    /**
     * The context must be able to host a dialog, such as an Activity; the click listener captures
     * the same context later to launch the store.
     */
    public static void showRateDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context).setTitle("Rate Wanderly");
        alertDialogBuilder.setMessage("If you enjoy using Wanderly,please take a moment to rate it.Thanks for support!");
        alertDialogBuilder.setPositiveButton("RATE",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener runs after the dialog is shown, so it checks the captured
                        // context again before using it.
                        if (context != null) {
                            String url = "market://details?id=";
                            try {
                                // The market scheme is kept only if this package lookup succeeds
                                // and an app can open it; otherwise the https store page is used. The id appended is
                                // always the running app's own package name.
                                PackageManager pm = context.getPackageManager();
                                pm.getPackageInfo("com.brimelio.english", 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                url = "https://play.google.com/store/apps/details?id=";
                                e.printStackTrace();
                            }
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + context.getPackageName())));
                            } catch (ActivityNotFoundException e) {
                                // If no installed app handles the first URI, this retries with the
                                // https store page; when the first URI was already https, it is
                                // the same request again.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                            }
                        }
                    }
                });
        // A null listener still closes the dialog when CANCEL is tapped and does nothing else.
        alertDialogBuilder.setNegativeButton("CANCEL",null);
        // Creates the dialog from the builder and displays it in one call.
        alertDialogBuilder.show();
    }
}
