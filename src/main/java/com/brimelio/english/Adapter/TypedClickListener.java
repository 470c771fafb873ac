/*
 * Lets one listener class serve many screens. The kind selects a handler, and the untyped target
 * and data are cast to the types that handler expects just before the call. Kinds 0 to 9 each
 * forward to an adapter or activity method, and any other kind treats data as a URL string to open
 * with a view intent. Callers must pair each kind with matching target and data types, because
 * nothing checks them at construction and a mismatch surfaces only as a ClassCastException on
 * click.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brimelio.english.FeedShortCommentAdapter;
import com.brimelio.english.Model.AttachFriends;
import com.brimelio.english.Model.HashTagList;
import com.brimelio.english.Model.Message;
import com.brimelio.english.Model.TourDetailRes;
import com.brimelio.english.RegistrationActivity;
import com.brimelio.english.TourDetailActivity3;
import com.brimelio.english.postVideo.HashTagSuggestionAdapter;

/**
 * Click listener that forwards to one of several handlers, chosen by kind,
 * passing the target object and its data.
 */
public final class TypedClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Every value outside 0 to 9 takes the URL branch, so a new
     * handler needs its own case added before default.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public TypedClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> CardStackAdapter.dispatchSearchClick(
                    (CardStackAdapter) target, (CardStackAdapter.ViewHolder) data, view);
            case 1 -> FeedCommentsAdapter.toggleCommentBox((FeedCommentsAdapter) target,
                    (FeedCommentsAdapter.MyViewHolder) data, view);
            case 2 -> MyCommentAdapter.toggleCommentBox((MyCommentAdapter) target,
                    (MyCommentAdapter.MyViewHolder) data, view);
            case 3 -> MyCommentNativeAdapter.onCommentToggleClick(
                    (MyCommentNativeAdapter) target,
                    (MyCommentNativeAdapter.MyViewHolder) data, view);
            case 4 -> ((MyMessasgeAdapter) target).showAttachment((Message) data, view);
            case 5 -> ((FeedShortCommentAdapter) target).toggleComment(
                    (FeedShortCommentAdapter.MyViewHolder) data, view);
            case 6 -> RegistrationActivity.openOtpFromSuccessPopUp(
                    (RegistrationActivity) target, (AlertDialog) data, view);
            case 7 -> ((TourDetailActivity3) target).copyTourLink((TourDetailRes) data, view);
            case 8 -> ((com.brimelio.english.postVideo.ContactsAdapter) target).dispatchClick(
                    (AttachFriends.Friend) data, view);
            case 9 -> ((HashTagSuggestionAdapter) target).dispatchClick(
                    (HashTagList.HashTags) data, view);
            default -> {
                // Opens the URL in data, if any activity can handle it
                links.LinkTextHandler self = (links.LinkTextHandler) target;
                String url = (String) data;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // The context comes from the handler's own view, so the activity is started from
                // wherever that view is attached.
                Context context = self.view.getContext();
                PackageManager pm = context.getPackageManager();
                // Checking queryIntentActivities first avoids the ActivityNotFoundException that
                // startActivity throws when nothing resolves the intent. With no match, the click
                // does nothing. Flag 0 asks for no extra match filtering.
                if (!pm.queryIntentActivities(intent, 0).isEmpty()) {
                    context.startActivity(intent);
                }
            }
        }
    }
}
