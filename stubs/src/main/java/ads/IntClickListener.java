// Stand-in for the Unity Ads session listener type under the tree's name (ads.IntClickListener);
// the tree's AdSession is one.
package ads;

public interface IntClickListener {
}
