// Stand-in for Vungle's play callback wrapper type under the tree's name (ads.AdPlayCallback):
// the same callbacks as ads.core.AdEventListener.
package ads;

import ads.core.AdEventListener;

public interface AdPlayCallback extends AdEventListener {
}
