// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (com.google.firebase.dynamiclinks):
// the link data found for an opening intent. a is the DynamicLinkData (the real class keeps it in a
// private field and gives the deep link through getLink(); SplashActivity reads the field).
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {

    public final DynamicLinkData a;

    public PendingDynamicLinkData(DynamicLinkData dynamicLinkData) {
        this.a = dynamicLinkData;
    }
}
