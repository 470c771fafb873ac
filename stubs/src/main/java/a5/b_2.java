// Stand-in for a minified range seek bar listener (a5.b_2): a gets the chosen minimum and maximum.
package a5;

public interface b_2 {

    void a(Number min, Number max);
}
