/*
 * Waits off the UI thread, then removes a card view from the deck.
 */
package app.swipe;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;

import com.daprlabs.cardstack.SwipeDeck;

public final class RemoveViewTask extends AsyncTask {
    public final SwipeDeck deck;

    public RemoveViewTask(SwipeDeck deck) {
        this.deck = deck;
    }

    @Override
    public final void onPostExecute(Object result) {
        final View view = (View) result;
        super.onPostExecute(view);
        // onPostExecute runs on the UI thread, so the view is removed there.
        this.deck.removeView(view);
        if (this.deck.getChildCount() <= 0) {
            this.deck.getClass();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        final View[] views = (View[]) params;
        // The sleep runs in the background, so the UI thread stays free; t0 is taken as
        // milliseconds, and only the first passed view is returned.
        SystemClock.sleep(deck.t0);
        return views[0];
    }
}
