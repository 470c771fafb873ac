/*
 * Routes a click on a card stack item to one of two static CardStackAdapter handlers. It passes
 * along the adapter, item position, view holder and clicked view captured at construction.
 */
package com.brimelio.english.Adapter;

import android.view.View;

/**
 * Click listener for CardStackAdapter items; forwards to the handler chosen by kind.
 */
public final class CardStackClickListener implements View.OnClickListener {

    public final int kind;
    public final CardStackAdapter adapter;
    public final int position;
    public final CardStackAdapter.ViewHolder holder;

    public CardStackClickListener(CardStackAdapter adapter, int position, CardStackAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the like handler. Every other value, not just 1, goes to the dislike
        // handler.
        switch (kind) {
            case 0:
                CardStackAdapter.dispatchLikeClick(adapter, position, holder, view);
                return;
            default:
                CardStackAdapter.dispatchDislikeClick(adapter, position, holder, view);
        }
    }
}
