/*
 * Routes an IME editor action of a text field to one of three comment or reply holders, or to a
 * tweet composer, by a fixed action code. The target is stored as Object and cast on each call, so
 * its type must match the code or a ClassCastException is thrown.
 */
package com.brimelio.english.Adapter;

import android.view.KeyEvent;
import android.widget.TextView;

import com.twitter.sdk.android.tweetcomposer.ComposerView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int action;

    public EditorActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Codes 0 to 2 return the handler's result, which tells the framework whether the action
        // was consumed. Any other code treats the target as a ComposerView.
        switch (this.action) {
            case 0:
                return MyCommentAdapter.onCommentEditorAction((MyCommentAdapter.MyViewHolder) this.target, textView, actionId, event);
            case 1:
                return MyReplyAdapter.onCommentEditorAction((MyReplyAdapter.MyViewHolder) this.target, textView, actionId, event);
            case 2:
                return MyReplyNativeAdapter.handleEditorAction((MyReplyNativeAdapter.MyViewHolder) this.target, textView, actionId, event);
            default:
                // Posts the composer's current text through its callbacks.
                ComposerView composerView = (ComposerView) this.target;
                ((androidx.fragment.app.n_2) composerView.m0).c(composerView.getTweetText());
                return true;
        }
    }
}
