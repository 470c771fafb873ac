/*
 * Declares callbacks for deck events: deck empty, swiped left or right, card reset, card shown.
 */
package app.swipe;

public interface SwipeCallback {
    void onDeckEmpty();

    void onSwipedLeft();

    void onSwipedRight();

    void onCardReset();

    void onCardShown();

}
