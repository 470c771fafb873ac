// Stand-in for Google's consent library (com.google.ads.consent), which is not served: the form
// page comes from the consent server, so loading it reports an error and the form never shows.
// g() loads the form and h() shows it; the builder's i() and h() add the personalized and the
// non-personalized ads options, which this stand-in has no page for.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public final class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void g() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onConsentFormError("Consent form is not available"));
        }
    }

    // Never loaded, so there is nothing to show.
    public void h() {
    }

    public static final class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder i() {
            return this;
        }

        public Builder h() {
            return this;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
