/*
 * Base configuration for a dialog, holding a listener, context, application id and extras. The
 * constructor resolves and validates the id before storing it.
 */
package ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.facebook.AppChecks;

public abstract class ShareConfig {

    public DialogListener listener;
    public Context context;
    public String applicationId;
    public Bundle extras;

    public ShareConfig(FragmentActivity context, String applicationId, Bundle extras, int parameters) {
        // Only a null id falls back to AppMetadata.getApplicationId; an empty string reaches
        // requireNonEmpty unchanged.
        if(applicationId == null)
            applicationId = AppMetadata.getApplicationId(context);
        AppChecks.requireNonEmpty(applicationId, "applicationId");
        this.applicationId = applicationId;
        this.context = context;
        this.extras = extras;
    }

}
