// Stand-in for Unity Ads' show options (com.unity3d.ads), which is not served. No option is set.
package com.unity3d.ads;

public final class UnityAdsShowOptions {
}
