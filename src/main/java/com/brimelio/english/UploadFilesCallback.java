/*
 * RxJava consumer for an upload, where the selector picks the fragment instance method that
 * receives item: 0 passes it on as an AttachmentModel success result, and any other value passes
 * it on as a Throwable error.
 */
package com.brimelio.english;

import com.brimelio.english.Model.AttachmentModel;

public final class UploadFilesCallback implements io.reactivex.functions.Consumer {
    public final int selector;
    public final UploadFilesFragment fragment;

    public UploadFilesCallback(UploadFilesFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object item) throws Exception {
        switch (selector) {
            case 0:
                fragment.handleUploadSuccess((AttachmentModel) item);
                break;

            default:
                fragment.handleUploadError((Throwable) item);
                break;
        }
    }
}
