/*
 * Asks the consent SDK for the current status, using the publisher id from SharedPref. Only an
 * UNKNOWN status leads to building and showing a consent form, which is loaded from the privacy
 * policy URL also read through SharedPref. getBundleAd reads the stored status on its own, and
 * adds the npa extra only when that status is NON_PERSONALIZED.
 */
package com.brimelio.english.helper.admob;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class GDPR {

    /**
     * Holds the activity, the form and a SharedPref. Instances are created only inside
     * updateConsentStatus.
     */
    public static class GDPRForm {

        private Activity activity;
        private ConsentForm form;
        private SharedPref sharedPref;

        private void displayConsentForm() {

            // getUrlPrivacyPolicy returns null when the configured URL is malformed, and that null
            // is then passed to the builder.
            ConsentForm.Builder builder = new ConsentForm.Builder(activity, getUrlPrivacyPolicy(activity));
            builder.i();
            builder.h();
            builder.withListener(new ConsentFormListener() {
                @Override
                public void onConsentFormLoaded() {
                    // Once the loaded callback fires, it acts on the form field set below by
                    // builder.build().
                    form.h();
                }

                @Override
                public void onConsentFormOpened() {

                }

                @Override
                public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                    // The chosen status and the ad-free flag are only logged here. Nothing is
                    // stored or passed back to the caller.
                    Log.e("GDPR", "Status : " + consentStatus);
                }

                @Override
                public void onConsentFormError(String errorDescription) {
                    Log.e("GDPR", errorDescription);
                }
            });

            // Build the form only once per GDPRForm.
            if (form != null) {
                return;
            }

            // Each updateConsentStatus call makes a new GDPRForm, so this guard only stops a
            // second build within the same instance.
            form = builder.build();
            form.g();
        }

        private URL getUrlPrivacyPolicy(Activity activity) {
            URL url = null;
            try {
                // The activity parameter is not read. The URL string comes from RemoteConfig
                // through SharedPref.
                url = new URL(sharedPref.getPrivacyPolicyUrl());
            } catch (MalformedURLException e) {
                Log.e("GDPR", e.getMessage());
            }
            return url;
        }


        private GDPRForm(Activity activity) {
            this.activity = activity;
            this.sharedPref = new SharedPref(activity);
        }

    }

    public static void updateConsentStatus(Activity activity) {
        try {
            final SharedPref sharedPref = new SharedPref(activity);
            ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
            String[] publisherIds = {sharedPref.getPublisherId()};
            // The result arrives later on the listener, so this method returns before any form is
            // shown. A failed update is only logged.
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // CONSENT given or NON_PERSONALIZED shows no form. Only an UNKNOWN status asks
                    // the user.
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        new GDPRForm(activity).displayConsentForm();
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    android.util.Log.e("GDPR", errorDescription);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty Bundle unless the stored status is NON_PERSONALIZED. In that case it holds
     * npa set to "1", which asks the ads request for non-personalized ads.
     */
    public static Bundle getBundleAd(Activity activity) {
        ConsentStatus consentStatus = ConsentInformation.getInstance(activity).getConsentStatus();
        Bundle extras = new Bundle();
        if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }
        return extras;
    }
}
