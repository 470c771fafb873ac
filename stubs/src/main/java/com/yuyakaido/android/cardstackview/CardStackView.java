// Stands in for card-stack-view's CardStackView: a RecyclerView that shows its items as a stack
// of cards through CardStackLayoutManager; app.cardstack's snap helper finishes or cancels drags.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.cardstack.CardStackSnapHelper;

public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        new CardStackSnapHelper().attachToRecyclerView(this);
    }

    /** Swipes the top card away with the manager's swipe animation setting. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            smoothScrollToPosition(((CardStackLayoutManager) getLayoutManager()).d.topPosition + 1);
        }
    }
}
