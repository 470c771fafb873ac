/*
 * Receives a list selection through fh.e's method a and forwards it to a static
 * NativeProfileFragment handler. Mode 0 handles marital status and any other mode handles location
 * visibility.
 */
package com.brimelio.english.fragment;

public final class NativeProfileTextListener implements fh.e {

    public final int mode;
    public final NativeProfileFragment fragment;

    public NativeProfileTextListener(NativeProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void a(CharSequence itemString, int arg1, int position, Object item) {
        // itemString and item are both cast to String, so the caller must supply String items. The
        // int argument moves to the front of the handler call.
        switch (mode) {
            case 0:
                NativeProfileFragment.onMaritalStatusSelected(fragment, arg1, (String) itemString, position, (String) item);
                break;
            default:
                NativeProfileFragment.onLocationVisibilitySelected(fragment, arg1, (String) itemString, position, (String) item);
                break;
        }
    }
}
