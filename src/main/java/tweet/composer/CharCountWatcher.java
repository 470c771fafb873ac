/*
 * Recomputes the composer's remaining-character count after every edit and styles the counter to
 * match. The length is the number of Unicode code points after NFC normalization, with each URL
 * found by UrlPatterns charged a configured length instead of its own. The presenter is reached
 * through the view's callbacks, an n_2 whose a field holds the ComposerPresenter, and the length
 * config sits in that presenter's pendingHolder. The send control is enabled only when the count
 * is between 1 and 140.
 */
package tweet.composer;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.fragment.app.n_2;

import com.brimelio.english.R;
import com.twitter.sdk.android.tweetcomposer.ComposerView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

import tweettext.TweetLengthConfig;

import urlextract.UrlExtractor;

import urlregex.UrlEntity;
import urlregex.UrlPatterns;

public final class CharCountWatcher implements TextWatcher {

    /**
     * The view whose text is measured; its callbacks lead back to the presenter that owns the
     * counter.
     */
    public final ComposerView composerView;

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this hook does work, so the count reflects the whole text as it stands after the
     * change.
     */
    public final void afterTextChanged(Editable s) {
        int tweetLength;
        ComposerView view = this.composerView;
        ComposerCallbacks callbacks = view.m0;
        String tweet = view.getTweetText();
        // The callbacks object must be an n_2 wrapping the presenter, or this cast throws
        // ClassCastException.
        n_2 composerHolder = (n_2) callbacks;
        ComposerPresenter composerPresenter = (ComposerPresenter) composerHolder.a;
        String tweetText = tweet;
        // Empty or null text counts as zero, which skips the config lookup and leaves the send
        // control disabled.
        if (TextUtils.isEmpty((CharSequence) tweetText)) {
            tweetLength = 0;
        } else {
            TweetLengthConfig twitterConfig = (TweetLengthConfig) composerPresenter.pendingHolder.a;
            // Normalizing first lets a letter followed by a combining accent count as one code
            // point rather than two.
            String text = Normalizer.normalize(tweetText, Normalizer.Form.NFC);
            // Code points are counted rather than chars, so an emoji stored as a surrogate pair
            // adds 1, not 2.
            tweetLength = text.codePointCount(0, text.length());
            UrlExtractor entityConfig = (UrlExtractor) twitterConfig.extractor;
            List<UrlEntity> extractedEntities;
            // Only scan for URLs when the text holds the character every candidate needs.
            if (text.length() != 0 && text.indexOf(entityConfig.extractWithoutProtocol ? '.' : ':') != -1) {
                ArrayList<UrlEntity> entities = new ArrayList<>();
                extractedEntities = entities;
                Matcher urlMatcher = UrlPatterns.URL.matcher(text);
                while (urlMatcher.find()) {
                    // A match with no group 4 is dropped unless extraction without a protocol is
                    // on and group 2 is not an invalid preceding character.
                    if (urlMatcher.group(4) == null && (!entityConfig.extractWithoutProtocol || UrlPatterns.INVALID_PRECEDING_CHARS.matcher(urlMatcher.group(2)).matches())) {
                        continue;
                    }
                    String url = urlMatcher.group(3);
                    int start = urlMatcher.start(3);
                    int end = urlMatcher.end(3);
                    // When TRIMMED_URL matches, the URL is cut to that match and end is pulled
                    // back to start plus the new length.
                    Matcher trimMatcher = UrlPatterns.TRIMMED_URL.matcher(url);
                    if (trimMatcher.find()) {
                        url = trimMatcher.group();
                        end = url.length() + start;
                    }
                    entities.add(new UrlEntity(start, end, url));
                }
            } else {
                extractedEntities = Collections.emptyList();
            }

            // Each URL counts with the configured length instead of its own.
            for (UrlEntity entity : extractedEntities) {
                // For example, with 30 code points holding one 20-char https URL and
                // httpsUrlLength 23, this gives 30 - 20 = 10, then 10 + 23 = 33.
                int discount = entity.start - entity.end + tweetLength;
                int urlLength = entity.value.toLowerCase().startsWith("https://") ?
                        twitterConfig.httpsUrlLength :
                        twitterConfig.httpUrlLength;

                tweetLength = discount + urlLength;
            }
        }

        ((ComposerPresenter) ((n_2) composerHolder).a).composerView.setCharCount(140 - tweetLength);
        // A count over 140 gets the overflow style, while the remaining number, now negative, is
        // still shown.
        boolean hasOverflow = tweetLength > 140;
        if (hasOverflow) {
            ((ComposerPresenter) ((n_2) composerHolder).a).composerView.setCharCountTextStyle(R.style.tw__ComposerCharCountOverflow);
        } else {
            ((ComposerPresenter) ((n_2) composerHolder).a).composerView.setCharCountTextStyle(R.style.tw__ComposerCharCount);
        }
        // Both limits are needed: zero means there is nothing to send and over 140 is too long.
        boolean isValidCount = tweetLength > 0 && tweetLength <= 140;
        ((ComposerPresenter) ((n_2) composerHolder).a).composerView.e.setEnabled(isValidCount);

    }

    /**
     * Holds only the view; the presenter and config are looked up again on every edit.
     */
    public CharCountWatcher(ComposerView composerView) {
        super();
        this.composerView = composerView;
    }
}
