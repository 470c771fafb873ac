// Stands in for card-stack-view's scroll-type mapping that app.cardstack.CardStackSmoothScroller
// calls: scroller types 1 to 4 (automatic swipe, automatic rewind, manual swipe, manual cancel)
// to their ordinals 0 to 3.
package app.camera;

public final class SwipeMapper {

    private SwipeMapper() {
    }

    public static int ordinalOf(int swipeType) {
        return swipeType - 1;
    }
}
