// Stand-in for com.google.android.gms.internal.measurement.MeasurementUtils, the app's other name
// for the helpers in a_2.
package com.google.android.gms.internal.measurement;

import android.net.Uri;
import android.os.Bundle;

public final class MeasurementUtils {

    private MeasurementUtils() {
    }

    public static Uri buildLink(Bundle parameters, Bundle extra, c8.i_2 builder) {
        return a_2.b(parameters, extra, builder);
    }

    public static String linkToString(Uri link, String tag) {
        return a_2.k(link, tag);
    }
}
