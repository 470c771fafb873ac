/*
 * Routes one request result to either the composer or the upload service, chosen by kind. Kind 0
 * targets a ComposerPresenter, whose credential check uses it to set the profile photo from the
 * returned data on success or clear it on failure. Any other kind targets a TweetUploadService:
 * success broadcasts the new tweet's id and then stops the service, and failure hands the
 * exception to the service's a method.
 */
package tweet.composer;

import android.content.Context;
import android.content.Intent;

import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetcomposer.ComposerView;
import com.twitter.sdk.android.tweetcomposer.TweetUploadService;

import social.ReplyClickListener;
import social.RequestCallback;
import social.RequestException;

import java.util.Objects;

public final class TweetCallback extends RequestCallback {


    @Override
    public final void failure(RequestException exception) {
        switch (this.kind) {
            case 0:
                ComposerPresenter presenter = (ComposerPresenter) this.target;
                // On a failed lookup the photo view gets null instead of keeping an older image.
                presenter.composerView.setProfilePhotoView(null);
                break;
            default:
                TweetUploadService service = (TweetUploadService) this.target;
                service.a(exception);
                break;
        }

    }

    @Override
    public final void success(ReplyClickListener result) {

        switch (this.kind) {
            case 0:
                ComposerView view = ((ComposerPresenter) this.target).composerView;
                // Fails with NullPointerException on missing data before the view is touched.
                Objects.requireNonNull(result.data);
                view.setProfilePhotoView(result.data);
                break;
            default:
                // The service doubles as the Context that sends the broadcast.
                Context context = (TweetUploadService) this.target;
                Intent intent;
                intent = new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS");
                // The result data must be a Tweet here; its id travels in the EXTRA_TWEET_ID
                // extra.
                intent.putExtra("EXTRA_TWEET_ID", ((Tweet) result.data).id);
                intent.setPackage(context.getApplicationContext().getPackageName());
                context.sendBroadcast(intent);
                ((TweetUploadService) this.target).stopSelf();
                break;
        }

    }

    /**
     * The target's type must match kind, since each branch casts it without checking.
     */
    public TweetCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public final int kind;

    public final Object target;
}
