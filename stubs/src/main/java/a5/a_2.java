// Stand-in for a minified range seek bar listener (a5.a_2): b gets the chosen minimum and maximum.
package a5;

public interface a_2 {

    void b(Number min, Number max);
}
