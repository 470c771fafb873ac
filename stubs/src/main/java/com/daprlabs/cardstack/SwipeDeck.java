// Stands in for daprlabs' SwipeDeck: a stack of the adapter's views, the top one dragged and flung
// off either side by app.swipe.TouchHandler; a flung card is removed (app.swipe.RemoveViewTask)
// and the next view of the adapter joins the bottom of the stack.
package com.daprlabs.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

import app.swipe.DeckHolder;
import app.swipe.RemoveViewTask;
import app.swipe.TouchHandler;

public class SwipeDeck extends FrameLayout {

    private static final int VISIBLE_CARDS = 3;

    /** Adapter position of the next card to add. */
    public int p0;
    /** Length of the fling, in milliseconds; a flung card is removed after it. */
    public int t0 = 160;
    private Adapter adapter;
    private View armed;

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        p0 = 0;
        for (int i = 0; i < VISIBLE_CARDS; i++) {
            b();
        }
    }

    /** Removes the top card once its fling is over. */
    public static void a(SwipeDeck deck) {
        View top = deck.getChildAt(deck.getChildCount() - 1);
        if (top != null) {
            top.setOnTouchListener(null);
            new RemoveViewTask(deck).execute((Object[]) new View[]{top});
        }
    }

    /** Adds the next card of the adapter under the others. */
    public void b() {
        if (adapter != null && p0 < adapter.getCount()) {
            addView(adapter.getView(p0++, null, this), 0);
        }
        armTop();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        armTop();
    }

    /** Lets the top card be dragged; a card being flung stays the top until it is removed. */
    private void armTop() {
        final View top = getChildAt(getChildCount() - 1);
        if (top != null && top != armed) {
            armed = top;
            post(() -> top.setOnTouchListener(new TouchHandler(top, new DeckHolder(this), top.getX(), top.getY(), 15f, 0.33f)));
        }
    }
}
