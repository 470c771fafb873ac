/*
 * Four positions an item can take, with NONE listed first.
 */
package ui.position;

public enum ItemPosition {
    NONE,
    FIRST,
    MIDDLE,
    LAST;

    private ItemPosition() {
    }
}
