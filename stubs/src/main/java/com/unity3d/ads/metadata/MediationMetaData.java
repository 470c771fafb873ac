// Stand-in for Unity Ads' mediation metadata (com.unity3d.ads.metadata), which is not served.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MediationMetaData extends MetaData {
    public MediationMetaData(Context context) {
        super(context, "mediation");
    }

    public void setOrdinal(int ordinal) {
        set("ordinal", ordinal);
    }
}
