// Stand-in for the base of Vungle's service factories under the tree's name (ads.core.AdPlayBase);
// the tree's AdPlayContext is one.
package ads.core;

public abstract class AdPlayBase {
}
