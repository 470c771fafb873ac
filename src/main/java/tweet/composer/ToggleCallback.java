/*
 * Serves two kinds of request callback, chosen by constructor, over three untyped fields whose
 * meaning depends on the kind. Kind 1 serves a toggle button: failure switches the button off and
 * forwards the error, and success forwards the result to the wrapped callback. Kind 0 serves an
 * upload service: failure passes the exception to the service's a method.
 */
package tweet.composer;

import app.facebook.IndexedClickListener;

import com.twitter.sdk.android.tweetcomposer.TweetUploadService;
import com.twitter.sdk.android.tweetui.ToggleImageButton;

import social.CodedErrorConsumer;
import social.ReplyClickListener;
import social.RequestCallback;
import social.RequestException;

import java.util.Objects;

public final class ToggleCallback extends RequestCallback {
    public final void failure(RequestException exception) {

        switch (this.kind) {
            case 0:
                ((TweetUploadService) this.callback).a(exception);
                break;
            default:
                // The button is set off before the delegate is told, so the delegate sees the
                // button already reset.
                ToggleImageButton toggleButton = (ToggleImageButton) this.button;
                toggleButton.setToggledOn(false);
                ((RequestCallback) this.callback).failure(exception);
                break;
        }

    }

    public final void success(ReplyClickListener result) {

        switch (this.kind) {
            case 0:
                Objects.requireNonNull(result.data);

                throw null;

            default:
                ((RequestCallback) this.callback).success(result);
        }

    }

    /**
     * Toggle form (kind 1): button holds the button, toggle holds the listener and callback holds
     * the delegate.
     */
    public ToggleCallback(ToggleImageButton button, IndexedClickListener toggle, RequestCallback
            callback) {
        super();
        this.kind = 1;
        this.button = button;
        this.toggle = toggle;
        this.callback = callback;
    }

    /**
     * Upload form (kind 0): callback holds the service, button holds the session and toggle holds
     * the text.
     */
    public ToggleCallback(TweetUploadService service, CodedErrorConsumer session, String text) {
        super();
        this.kind = 0;
        this.callback = service;
        this.button = session;
        this.toggle = text;
    }

    public final int kind;

    /**
     * Cast on use to TweetUploadService or RequestCallback depending on kind, so it must match the
     * constructor that set it.
     */
    public final Object callback;

    public final Object button;

    public final Object toggle;
}
