// Stand-in for Vungle's play callback under another of the tree's renamed names
// (adcallback.PlayAdListener): the same callbacks as ads.core.AdEventListener.
package adcallback;

import ads.core.AdEventListener;

public interface PlayAdListener extends AdEventListener {
}
