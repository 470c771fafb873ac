// Stand-in for Vungle's auto-cache listener under the tree's name (ads.core.AutoCacheListener);
// an ad request keeps the ones to tell.
package ads.core;

public interface AutoCacheListener {
}
