/*
 * Handles the composer's button clicks, with the action picked by the kind given at construction.
 * Kind 0 makes the presenter cancel; any other kind hands the view's current tweet text to the
 * callbacks' c method.
 */
package tweet.composer;

import android.view.View;

import androidx.fragment.app.n_2;

import com.twitter.sdk.android.tweetcomposer.ComposerView;

public final class ComposerClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        // Only 0 is special, so every other kind value falls into the send path.
        switch (this.kind) {
            case 0:
                n_2 holder = (n_2) this.composerView.m0;
                ((ComposerPresenter) holder.a).cancel();
                return;
            default:
                ComposerView view = this.composerView;
                ComposerCallbacks callbacks = view.m0;
                String tweetText = view.getTweetText();
                n_2 presenterHolder = (n_2) callbacks;
                presenterHolder.c(tweetText);
        }

    }

    public ComposerClickListener(ComposerView composerView, int kind) {
        super();
        this.kind = kind;
        this.composerView = composerView;
    }

    /**
     * Fixed at construction; 0 selects cancel and any other value selects passing the text on.
     */
    public final int kind;

    public final ComposerView composerView;
}
