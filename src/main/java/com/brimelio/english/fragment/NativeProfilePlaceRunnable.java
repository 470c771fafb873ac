/*
 * Defers a chosen Place to NativeProfileFragment as a Runnable, holding the fragment and the place
 * until it runs. Mode 0 writes the place as the home town and any other mode handles it as the
 * current city.
 */
package com.brimelio.english.fragment;

import com.google.android.libraries.places.api.model.Place;

public final class NativeProfilePlaceRunnable implements Runnable {

    public final int mode;
    public final NativeProfileFragment fragment;
    public final Place place;

    public NativeProfilePlaceRunnable(NativeProfileFragment fragment, Place place, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.place = place;
    }

    @Override
    public final void run() {
        // The handler gets the same Place captured at construction and runs on whatever thread the
        // Runnable is posted to.
        switch (mode) {
            case 0:
                NativeProfileFragment.setHomeTownText(fragment, place);
                break;
            default:
                NativeProfileFragment.onCurrentCitySelected(fragment, place);
                break;
        }
    }
}
