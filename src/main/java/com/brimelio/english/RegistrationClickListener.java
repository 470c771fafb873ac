/*
 * Routes a click on a RegistrationActivity view to a static handler picked by the selector: 0 the
 * spinner, 1 submit, 2 the privacy policy, and any other value the country picker. Every handler
 * receives the activity and the clicked view.
 */
package com.brimelio.english;

import android.view.View;

public final class RegistrationClickListener implements View.OnClickListener {
    public final int selector;
    public final RegistrationActivity activity;

    public RegistrationClickListener(RegistrationActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                RegistrationActivity.onSpinnerClick(activity, v);
                break;

            case 1:
                RegistrationActivity.onSubmitClick(activity, v);
                break;

            case 2:
                RegistrationActivity.onPrivacyPolicyClick(activity, v);
                break;

            default:
                RegistrationActivity.onCountryPickerClick(activity, v);
                break;
        }
    }
}
