/*
 * Sends each filter control's click on a FilterResultActivity to its static handler, chosen by the
 * selector given at construction. Sixteen selectors, 0 to 15, are named explicitly, and every
 * other value reaches the default, so an out-of-range selector acts as the fifth education option
 * rather than failing. The activity field already has the right type, so no cast is involved and a
 * wrong selector changes only which handler runs.
 */
package com.brimelio.english;

import android.view.View;

public final class FilterResultClickListener implements View.OnClickListener {
    public final int selector;
    public final FilterResultActivity activity;

    public FilterResultClickListener(FilterResultActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            // Selectors 0 to 3 are the marital status choices.
            case 0:
                FilterResultActivity.onMaritalSingleClick(activity, v);
                break;

            case 1:
                FilterResultActivity.onMaritalMarriedClick(activity, v);
                break;

            case 2:
                FilterResultActivity.onMaritalDivorcedClick(activity, v);
                break;

            case 3:
                FilterResultActivity.onMaritalUndisclosedClick(activity, v);
                break;

            // 4 to 6 are the screen actions: back, apply and reset.
            case 4:
                FilterResultActivity.onBackButtonClick(activity, v);
                break;

            case 5:
                FilterResultActivity.onFilterApplyClick(activity, v);
                break;

            case 6:
                FilterResultActivity.onResetFilterClick(activity, v);
                break;

            case 7:
                FilterResultActivity.onGenderUndisclosedClick(activity, v);
                break;

            // 8 and 9 pick the city choice, and 10 and 11 the client or provider choice.
            case 8:
                FilterResultActivity.onSameAsHometownClick(activity, v);
                break;

            case 9:
                FilterResultActivity.onCurrentCityClick(activity, v);
                break;

            case 10:
                FilterResultActivity.onClientClick(activity, v);
                break;

            case 11:
                FilterResultActivity.onServiceProviderClick(activity, v);
                break;

            // 12 to 15 and the default are the five education options.
            case 12:
                FilterResultActivity.onEducation1Click(activity, v);
                break;

            case 13:
                FilterResultActivity.onEducation2Click(activity, v);
                break;

            case 14:
                FilterResultActivity.onEducation3Click(activity, v);
                break;

            case 15:
                FilterResultActivity.onEducation4Click(activity, v);
                break;

            default:
                FilterResultActivity.onEducation5Click(activity, v);
                break;
        }
    }
}
