/*
 * Routes a click on a career list row to one of two static handlers of
 * CareerExpendableListAdapter, passing the adapter, the stored row position and the clicked view;
 * mode 0 selects the edit handler and any other value the delete handler.
 */
package com.brimelio.english.EditProfile;

import android.view.View;

public final class CareerItemClickListener implements View.OnClickListener {
    public final int mode;
    public final CareerExpendableListAdapter adapter;
    public final int position;

    public CareerItemClickListener(CareerExpendableListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            CareerExpendableListAdapter.onEducationDeleteClicked(this.adapter, this.position, view);
            return;
        }
        CareerExpendableListAdapter.onEducationEditClicked(this.adapter, this.position, view);
    }
}
