/*
 * Forwards a click, together with a stored item position, to one of three adapters. The untyped
 * target is cast to whichever adapter the kind implies.
 */
package com.brimelio.english.Adapter;

import android.view.View;

/**
 * Click listener that forwards an item position to the handler chosen by kind.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int position;

    public PositionClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The target must match kind: 0 needs a CardStackAdapter, 1 a TourAdapter, and anything
        // else a TravmatchEndPageAdapter. A mismatch throws ClassCastException only when the click
        // happens.
        switch (kind) {
            case 0:
                CardStackAdapter.dispatchPicturesClick((CardStackAdapter) target, position, view);
                return;
            case 1:
                ((TourAdapter) target).onReportClick(position, view);
                return;
            default:
                ((TravmatchEndPageAdapter) target).openPersonTimeline(position, view);
        }
    }
}
