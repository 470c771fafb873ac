package com.brimelio.english;

import android.view.View;

/**
 * Click handler tied to one TinderActivity, read through getSwipeView.
 */
class RejectClickListener implements View.OnClickListener
{
    public final TinderActivity activity;

    @Override
    public void onClick(View view)
    {
        TinderActivity.getSwipeView(activity);
        // the swipe view is never created, so no swipe can be done
        throw null;
    }

    public RejectClickListener(TinderActivity activity)
    {
        this.activity = activity;
    }
}
