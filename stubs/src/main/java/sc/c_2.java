// Stand-in for the minified ShortDynamicLink result type.
package sc;

public interface c_2 {
}
