// Stand-in for Unity Ads' error type under the tree's name (ads.AdError); the tree's AdErrorBase
// is one.
package ads;

public interface AdError {
}
