/*
 * Holds one SwipeDeck, which TouchHandler reaches through its holder field.
 */
package app.swipe;

import com.daprlabs.cardstack.SwipeDeck;

public final class DeckHolder {
    public final SwipeDeck deck;

    public DeckHolder(SwipeDeck deck) {
        this.deck = deck;
    }
}
