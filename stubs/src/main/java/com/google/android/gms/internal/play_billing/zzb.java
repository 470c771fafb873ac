// Stand-in for Google Play Billing's internal helpers (com.google.android.gms.internal.play_billing,
// minified names kept): zzo/zzp log a warning, zzb/zzk read the response code and debug message of
// a service reply, zzf/zzc build the extras bundle of a purchase or an acknowledgement.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import billing.AcknowledgeParams;
import billing.BuyIntentParams;

public final class zzb {
    private static final int ERROR = 6;

    private zzb() {
    }

    public static void zzn(String tag, String message) {
    }

    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzp(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static int zzb(Bundle reply, String tag) {
        if (reply == null) {
            zzo(tag, "Unexpected null bundle received!");
            return ERROR;
        }
        Object code = reply.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzo(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return ERROR;
    }

    public static String zzk(Bundle reply, String tag) {
        if (reply == null) {
            return "";
        }
        Object message = reply.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }

    public static Bundle zzf(BuyIntentParams params, boolean iabV9Supported, boolean bundleOption,
                             boolean bundleExtraOption, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (params.subscriptionUpdate != null && params.subscriptionUpdate.code != 0) {
            bundle.putInt("prorationMode", params.subscriptionUpdate.code);
        }
        if (!TextUtils.isEmpty(params.accountId)) {
            bundle.putString("accountId", params.accountId);
        }
        if (!TextUtils.isEmpty(params.profileId)) {
            bundle.putString("obfuscatedProfileId", params.profileId);
        }
        if (params.offerPersonalized) {
            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
        }
        if (params.subscriptionUpdate != null && !TextUtils.isEmpty(params.subscriptionUpdate.message)) {
            bundle.putString("oldSkuPurchaseToken", params.subscriptionUpdate.message);
        }
        if (iabV9Supported) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        return bundle;
    }

    public static Bundle zzc(AcknowledgeParams params, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        return bundle;
    }
}
