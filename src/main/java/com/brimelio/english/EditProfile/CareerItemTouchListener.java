/*
 * Forwards a touch on a career date field to CareerExpendableListAdapter, passing the adapter, the
 * bound EditText, the view and the event; mode 0 calls onStartDateTouch and any other mode
 * onEndDateTouch. The handler's boolean is returned unchanged, so it decides whether Android
 * treats the touch as consumed.
 */
package com.brimelio.english.EditProfile;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class CareerItemTouchListener implements View.OnTouchListener {
    public final int mode;
    public final CareerExpendableListAdapter adapter;
    public final EditText editText;

    public CareerItemTouchListener(CareerExpendableListAdapter adapter, EditText editText, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        if (mode != 0) {
            return CareerExpendableListAdapter.onEndDateTouch(this.adapter, this.editText, view, motionEvent);
        }
        return CareerExpendableListAdapter.onStartDateTouch(this.adapter, this.editText, view, motionEvent);
    }
}
