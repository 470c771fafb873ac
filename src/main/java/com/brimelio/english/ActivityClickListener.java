/*
 * Forwards a view click to one of several screens' static click handlers. The constructor stores a
 * target object and a selector, and onClick casts the target to the activity type that selector
 * names, then passes it with the clicked view to that activity's handler. Pairing a selector with
 * the wrong activity is not caught when the listener is built, only as a ClassCastException on the
 * first click.
 */
package com.brimelio.english;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 8 pick a named handler.
     */
    public final int selector;
    public final Object target;

    public ActivityClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // the selector decides which activity type target holds
        switch (selector) {
            case 0:
                TravquestListActivity.onRetryClick((TravquestListActivity) target, v);
                break;

            case 1:
                ActivationActivity.onActivationClick((ActivationActivity) target, v);
                break;

            case 2:
                AddPostActivity.onBackClicked((AddPostActivity) target, v);
                break;

            case 3:
                AddTravQuestActivity.onSubmitClicked((AddTravQuestActivity) target, v);
                break;

            case 4:
                ForgotPswActivity.onSubmitClick((ForgotPswActivity) target, v);
                break;

            case 5:
                My_connection_Activity.finishOnClick((My_connection_Activity) target, v);
                break;

            case 6:
                My_nearest_connection_Activity.handleBackClick((My_nearest_connection_Activity) target, v);
                break;

            case 7:
                SearchPeopleActivity.onBackClick((SearchPeopleActivity) target, v);
                break;

            case 8:
                TourPackageFilterActivity.openCustomerSupport((TourPackageFilterActivity) target, v);
                break;

            // Every selector outside 0 to 8, negatives included, lands here, so target must then
            // be a TravquestListActivity, as for case 0.
            default:
                TravquestListActivity.onAddClick((TravquestListActivity) target, v);
                break;
        }
    }
}
