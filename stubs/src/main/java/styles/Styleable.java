// Stand-in: the indicator library's R.styleable name (renamed) that ui.indicator reads; nothing runs it.
package styles;

public final class Styleable {
    public static int[] pageIndicator;
}
