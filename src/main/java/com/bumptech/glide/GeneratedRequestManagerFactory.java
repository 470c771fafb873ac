/*
 * GeneratedAppGlideModuleImpl returns this factory, so every request manager built by Glide's
 * retriever is a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.brimelio.english.comman.GlideRequests;

/** Builds the app's GlideRequests for Glide's request manager retriever. */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    @NonNull
    @Override
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Passes Glide's lifecycle and tree node through, so requests still follow their owner's
        // lifecycle.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
