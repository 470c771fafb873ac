/*
 * Sets up the tweet composer screen and handles cancelling it. The constructor wraps itself in an
 * n_2 and registers that as the view's callbacks, which is how the listeners and watcher in this
 * package find it. It then fills in the starting text, starts a credential check whose
 * TweetCallback (kind 0) sets or clears the profile photo, and shows the image if one was given.
 * Cancelling broadcasts a cancel intent and then finishes the activity held in activityHolder.
 */
package tweet.composer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.n_2;

import com.twitter.sdk.android.core.services.AccountService;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.twitter.sdk.android.tweetcomposer.ComposerView;

import social.ApiClients;
import social.CodedErrorConsumer;

public final class ComposerPresenter {

    public final ComposerView composerView;

    public final CodedErrorConsumer session;

    public final Uri imageUri;

    /**
     * Its a field must hold the ComposerActivity, which cancel() casts and finishes.
     */
    public final n_2 activityHolder;

    /**
     * Created empty here; CharCountWatcher reads its a field as the tweet length config whenever
     * the text is non-empty.
     */
    public final n_2 pendingHolder;

    public ComposerPresenter(ComposerView composerView, CodedErrorConsumer session, Uri imageUri, String initialMessageText, String initialUrl, n_2 activityHolder) {
        this.composerView = composerView;
        this.session = session;
        this.imageUri = imageUri;

        this.activityHolder = activityHolder;
        this.pendingHolder = new n_2();
        this.composerView.setCallbacks(new n_2(this));
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty((CharSequence) initialMessageText)) {
            text.append(initialMessageText);
        }

        if (!TextUtils.isEmpty((CharSequence) initialUrl)) {
            if (text.length() > 0) {
                text.append(" ");
            }

            text.append(initialUrl);
        }

        composerView.setTweetText(text.toString());

        AccountService accountService = (AccountService) ApiClients.getInstance().getClient(session).getService(AccountService.class);
        Boolean FALSE = false;
        // Runs asynchronously: success puts the account's data into the profile photo view, and
        // failure sets that view to null.
        accountService.verifyCredentials(FALSE, true, FALSE).enqueue(new TweetCallback(this, 0));

        Uri tweetImageUri = imageUri;
        if (tweetImageUri != null) {
            composerView.setImageView(tweetImageUri);
        }

    }

    public final void cancel() {
        // setPackage limits delivery of the broadcast to receivers in this app's own package.
        Intent cancelIntent = new Intent("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL");
        cancelIntent.setPackage(composerView.getContext().getPackageName());
        composerView.getContext().sendBroadcast(cancelIntent);
        ((ComposerActivity) activityHolder.a).finish();
    }

}
