/*
 * Routes a click on an InstallationPermissionActivity view to a static handler: selector 0 runs
 * the accept handler, and any other value the location check.
 */
package com.brimelio.english;

import android.view.View;

public final class InstallationPermissionClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Passed unchanged to whichever handler runs, together with the clicked view.
     */
    public final InstallationPermissionActivity activity;

    public InstallationPermissionClickListener(InstallationPermissionActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                InstallationPermissionActivity.onAcceptClick(activity, v);
                break;

            default:
                InstallationPermissionActivity.onLocationCheckClick(activity, v);
                break;
        }
    }
}
