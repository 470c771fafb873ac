// Stand-in for Unity Ads' player metadata (com.unity3d.ads.metadata), which is not served.
package com.unity3d.ads.metadata;

import android.content.Context;

public class PlayerMetaData extends MetaData {
    public PlayerMetaData(Context context) {
        super(context, "player");
    }

    public void setServerId(String serverId) {
        set("server_id", serverId);
    }
}
