/*
 * Uses one listener class to serve three callback types for a VideoPlayerFragment: purchase
 * updates, Dexter permission request errors and RxPermissions results. Only the RxJava accept path
 * looks at the action number. The other two callbacks forward to a single target whatever the
 * action is.
 */
package com.brimelio.english.fragment;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions2.Permission;
import billing.h_2;
import billing.m_2;

import java.util.List;

/**
 * The same instance can be registered as an m_2, a PermissionRequestErrorListener and a Consumer.
 * What each callback does depends on which interface called it.
 */
public final class VideoPlayerListener implements m_2, PermissionRequestErrorListener, Consumer {
    public final int action;
    public final VideoPlayerFragment fragment;

    public VideoPlayerListener(VideoPlayerFragment videoPlayerFragment, int i) {
        this.action = i;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void onPurchasesUpdated(h_2 billingResult, List list) {
        // This switch has only a default branch, so every action forwards billingResult and list
        // unchanged to the fragment's own onPurchasesUpdated.
        switch (this.action) {
            default:
                this.fragment.onPurchasesUpdated(billingResult, list);
                return;
        }
    }

    @Override
    public final void onError(DexterError dexterError) {
        // The action is ignored here. Every Dexter error goes to onCameraPermissionError.
        VideoPlayerFragment.onCameraPermissionError(this.fragment, dexterError);
    }

    @Override
    public final void accept(Object obj) {
        // Only action 2 reaches onPermissionResultSdk30 and every other value goes to
        // onPermissionResultLegacy. An obj that is not a Permission throws ClassCastException.
        switch (this.action) {
            case 2:
                VideoPlayerFragment.onPermissionResultSdk30(this.fragment, (Permission) obj);
                return;
            default:
                VideoPlayerFragment.onPermissionResultLegacy(this.fragment, (Permission) obj);
                return;
        }
    }
}
