// Stand-in for Gson's JsonSyntaxException under the minified name the tree gives it (de.a0_2).
package de;

public class a0_2 extends RuntimeException {
    public a0_2(Throwable cause) {
        super(cause);
    }
}
