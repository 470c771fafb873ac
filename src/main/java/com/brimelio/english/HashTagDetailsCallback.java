/*
 * RxJava consumer that hands each HashTagDetailsItems result to a HashTagDetailsActivity static
 * handler: selector 0 for the first posts load, any other value for the next page.
 */
package com.brimelio.english;

import com.brimelio.english.Model.HashTagDetailsItems;

public final class HashTagDetailsCallback implements io.reactivex.functions.Consumer {
    public final int selector;
    public final HashTagDetailsActivity activity;

    public HashTagDetailsCallback(HashTagDetailsActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void accept(Object item) {
        switch (selector) {
            case 0:
                // Both branches cast item, so a value of another type throws ClassCastException
                // here.
                HashTagDetailsActivity.onCreatePostsLoaded(activity, (HashTagDetailsItems) item);
                break;

            default:
                HashTagDetailsActivity.onNextPageLoaded(activity, (HashTagDetailsItems) item);
                break;
        }
    }
}
