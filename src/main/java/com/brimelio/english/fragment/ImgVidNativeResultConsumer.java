/*
 * Serves as both the success and the error consumer of an RxJava subscription for
 * ImgVidNativeFragment. Mode 0 expects a TimelineUserAttachment for onAttachmentLoaded, and any
 * other mode treats the value as a Throwable for onAttachmentError.
 */
package com.brimelio.english.fragment;

import com.brimelio.english.Model.timelinenativeModel.TimelineUserAttachment;
import io.reactivex.functions.Consumer;

public final class ImgVidNativeResultConsumer implements Consumer {

    public final int mode;
    public final ImgVidNativeFragment fragment;

    public ImgVidNativeResultConsumer(ImgVidNativeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // Mode must match the role: an instance with mode 0 used as the error consumer fails on
        // the cast.
        switch (mode) {
            case 0:
                ImgVidNativeFragment.onAttachmentLoaded(fragment, (TimelineUserAttachment) value);
                break;
            default:
                ImgVidNativeFragment.onAttachmentError(fragment, (Throwable) value);
                break;
        }
    }
}
