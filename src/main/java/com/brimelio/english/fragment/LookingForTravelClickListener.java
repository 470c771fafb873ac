/*
 * Routes clicks on the travel search screen to LookingForTravelFragment's static dispatch methods,
 * each of which gets the fragment and the clicked view. The fragment fixes the mode when it builds
 * each instance, and onClick uses it to choose the target. Handler suffixes do not follow the mode
 * numbers, so check the mapping below before reusing or adding a number.
 */
package com.brimelio.english.fragment;

import android.view.View;

public final class LookingForTravelClickListener implements View.OnClickListener {

    public final int mode;
    public final LookingForTravelFragment fragment;

    public LookingForTravelClickListener(LookingForTravelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The mapping is not the identity. Mode 0 calls dispatchClickListener0, modes 1 to 8 call
        // dispatchClickListener10 to 17, and modes 9 to 17 call dispatchClickListener1 to 9.
        // Example: mode 9 lands in dispatchClickListener1, not dispatchClickListener9, and mode 1
        // lands in dispatchClickListener10.
        switch (mode) {
            case 0:
                LookingForTravelFragment.dispatchClickListener0(fragment, v);
                break;
            case 1:
                LookingForTravelFragment.dispatchClickListener10(fragment, v);
                break;
            case 2:
                LookingForTravelFragment.dispatchClickListener11(fragment, v);
                break;
            case 3:
                LookingForTravelFragment.dispatchClickListener12(fragment, v);
                break;
            case 4:
                LookingForTravelFragment.dispatchClickListener13(fragment, v);
                break;
            case 5:
                LookingForTravelFragment.dispatchClickListener14(fragment, v);
                break;
            case 6:
                LookingForTravelFragment.dispatchClickListener15(fragment, v);
                break;
            case 7:
                LookingForTravelFragment.dispatchClickListener16(fragment, v);
                break;
            case 8:
                LookingForTravelFragment.dispatchClickListener17(fragment, v);
                break;
            case 9:
                LookingForTravelFragment.dispatchClickListener1(fragment, v);
                break;
            case 10:
                LookingForTravelFragment.dispatchClickListener2(fragment, v);
                break;
            case 11:
                LookingForTravelFragment.dispatchClickListener3(fragment, v);
                break;
            case 12:
                LookingForTravelFragment.dispatchClickListener4(fragment, v);
                break;
            case 13:
                LookingForTravelFragment.dispatchClickListener5(fragment, v);
                break;
            case 14:
                LookingForTravelFragment.dispatchClickListener6(fragment, v);
                break;
            case 15:
                LookingForTravelFragment.dispatchClickListener7(fragment, v);
                break;
            case 16:
                LookingForTravelFragment.dispatchClickListener8(fragment, v);
                break;
            case 17:
                LookingForTravelFragment.dispatchClickListener9(fragment, v);
                break;
            // From mode 18 the targets switch to the dispatchInitListener methods, and the mode
            // equals the suffix for modes 18 to 24.
            case 18:
                LookingForTravelFragment.dispatchInitListener18(fragment, v);
                break;
            case 19:
                LookingForTravelFragment.dispatchInitListener19(fragment, v);
                break;
            case 20:
                LookingForTravelFragment.dispatchInitListener20(fragment, v);
                break;
            case 21:
                LookingForTravelFragment.dispatchInitListener21(fragment, v);
                break;
            case 22:
                LookingForTravelFragment.dispatchInitListener22(fragment, v);
                break;
            case 23:
                LookingForTravelFragment.dispatchInitListener23(fragment, v);
                break;
            case 24:
                LookingForTravelFragment.dispatchInitListener24(fragment, v);
                break;
            // Mode 25 goes to dispatchInitListener26. dispatchInitListener25 takes only a view and
            // is called from HomeLookingForTravelClickListener.
            case 25:
                LookingForTravelFragment.dispatchInitListener26(fragment, v);
                break;
            // Every mode above 25, and any negative mode, ends in dispatchInitListener27.
            default:
                LookingForTravelFragment.dispatchInitListener27(fragment, v);
                break;
        }
    }
}
