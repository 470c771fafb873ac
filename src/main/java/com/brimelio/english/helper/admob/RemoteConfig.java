package com.brimelio.english.helper.admob;

/**
 * Ad settings read by SharedPref. No ad unit is configured, so the ad ids are empty and no ad
 * loads; the privacy policy is the page the login screen links to.
 */
public class RemoteConfig {
    private String bannerUnitId = "";
    private String interstitialUnitId = "";
    private String publisherId = "";
    private String adAppId = "";
    private String privacyPolicyUrl = "https://www.tripapp.example/English/privacy-policy-2/?device=app";

    public String getBannerUnitId() {
        return bannerUnitId;
    }

    public String getInterstitialUnitId() {
        return interstitialUnitId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }
}
