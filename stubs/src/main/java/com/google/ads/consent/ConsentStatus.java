// Stand-in for Google's consent library (com.google.ads.consent), which is not served.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
