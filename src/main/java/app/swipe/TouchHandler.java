/*
 * Drags a card view with the first touch pointer and tilts it in proportion to its horizontal
 * offset from the origin. It also fades two optional side overlays, which stay null unless a
 * caller assigns the public fields. On release, a card whose center lies in the left or right
 * quarter of the parent is animated off that side and the deck is told through SwipeDeck.a and b.
 * The handler then disables itself. Otherwise, and on cancel, the card springs back to its origin.
 * The parent, its width and its left padding are read once in the constructor, so the view must
 * already have a parent.
 */
package app.swipe;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.daprlabs.cardstack.SwipeDeck;

public final class TouchHandler implements View.OnTouchListener {
    public DeckHolder holder;
    public View cardView;
    /**
     * The resting position that returnToOrigin animates back to.
     */
    public float originX;
    public float originY;
    public int pointerId;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Rotation is not clamped; it equals this value when the card is half the parent width away
     * from originX.
     */
    public float maxRotation = 15.0f; // degrees
    /**
     * Share of the parent width over which the overlay alpha grows from 0 to 1.
     */
    public float overlayFraction = 0.33f;
    public ViewGroup parent;
    public int paddingLeft;
    public float parentWidth;
    public View leftOverlay;
    public View rightOverlay;
    /**
     * Set by either fling; from then on every event is refused.
     */
    public boolean dismissed;
    public boolean isClickCandidate = true;

    public TouchHandler(final View view, DeckHolder holder, float originX, float originY, float maxRotation, float overlayFraction) {
        this.cardView = view;
        this.originX = originX;
        this.originY = originY;
        this.holder = holder;
        this.parent = (ViewGroup) view.getParent();
        // Read once, so later resizes of the parent are not seen.
        this.parentWidth = this.parent.getWidth();
        this.maxRotation = maxRotation;
        this.overlayFraction = overlayFraction;
        this.paddingLeft = ((ViewGroup) view.getParent()).getPaddingLeft();
    }

    @Override
    public final boolean onTouch(final View target, MotionEvent event) {
        if (dismissed)
            return false;

        // Masking drops the pointer index bits. Secondary-pointer actions land in the default
        // branch.
        int eventAction = event.getAction() & MotionEvent.ACTION_MASK;
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN -> {
                isClickCandidate = true;
                target.clearAnimation();
                // Follows only the first pointer; moves are applied only while that pointer is
                // still at index 0.
                pointerId = event.getPointerId(0);

                float eventX = event.getX();
                float eventY = event.getY();
                int pointerIndex = event.findPointerIndex(pointerId);

                if (pointerIndex == 0) {
                    holder.deck.getClass();
                    holder.deck.getClass();
                }

                lastTouchX = eventX;
                lastTouchY = eventY;
            }
            case MotionEvent.ACTION_MOVE -> {
                int pointerIndex = event.findPointerIndex(pointerId);
                if (pointerIndex == 0) {
                    float eventX = event.getX(pointerIndex);
                    float eventY = event.getY(pointerIndex);

                    float dx = eventX - lastTouchX;
                    float dy = eventY - lastTouchY;

                    // A last touch that truncates to (0, 0) is treated as unset, and the move is
                    // consumed without moving the card.
                    if ((int) lastTouchX == 0 && (int) lastTouchY == 0)
                        return true;

                    float newX = cardView.getX() + dx;
                    float newY = cardView.getY() + dy;

                    // A move larger than 5 px along either axis ends the click candidate.
                    if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                        isClickCandidate = false;
                    }

                    cardView.setX(newX);
                    cardView.setY(newY);

                    float dX = newX - this.originX;
                    // With maxRotation 15, parentWidth 1000 and dX 250, rotation is 15 * 2 * 250 /
                    // 1000 = 7.5 degrees; a negative dX tilts the other way.
                    float rotation = maxRotation * 2 * dX / parentWidth;
                    cardView.setRotation(rotation);

                    if (leftOverlay != null && rightOverlay != null) {
                        // With paddingLeft 0, parentWidth 1000 and fraction 0.33, newX 165 gives
                        // progress 0.5, so leftOverlay gets alpha 0.5 and rightOverlay gets the
                        // negated value.
                        float progress = (newX - paddingLeft) / (parentWidth * overlayFraction);

                        leftOverlay.setAlpha(progress);
                        rightOverlay.setAlpha(-progress);
                    }
                }
            }
            case MotionEvent.ACTION_UP -> {
                // Released within the left quarter: fling the card out to the left
                if (cardView.getX() + cardView.getWidth() / 2 < parentWidth / 4f) {
                    cardView.animate()
                            .setDuration(160)
                            .x(-parentWidth)
                            .y(0f)
                            .rotation(-30f)
                            .setListener(new SwipeAnimatorListener(this, 0));
                    int reposition = holder.deck.p0;
                    holder.deck.getChildCount();
                    SwipeDeck.a(holder.deck);
                    holder.deck.getClass();
                    holder.deck.b();
                    // Stops this handler so the card ignores touches while it flies out.
                    dismissed = true;
                // Released within the right quarter: fling the card out to the right
                } else if (cardView.getX() + cardView.getWidth() / 2 > parentWidth / 4f * 3) {
                    cardView.animate()
                            .setDuration(160)
                            .x(parentWidth * 2)
                            .y(0f)
                            .rotation(30f)
                            .setListener(new SwipeAnimatorListener(this, 1));
                    int reposition = holder.deck.p0;
                    holder.deck.getChildCount();
                    SwipeDeck.a(holder.deck);
                    holder.deck.getClass();
                    holder.deck.b();
                    dismissed = true;
                } else {
                    returnToOrigin();
                }
                if (event.findPointerIndex(pointerId) == 0) {
                    holder.deck.getClass();
                    holder.deck.getClass();
                }

                // Any release without a move over 5 px also fires a click, whichever branch ran
                // above.
                if (isClickCandidate)
                    target.performClick();
            }
            // A cancelled gesture springs the card back without a click.
            case MotionEvent.ACTION_CANCEL -> returnToOrigin();
            default -> {
                // Secondary-pointer and other actions are not consumed, so they pass on to other
                // handlers.
                return false;
            }
        }
        return true;
    }

    /** Clears both overlays and animates the card back to its origin with a slight overshoot. */
    private void returnToOrigin() {
        // The overlays are hidden at once rather than faded.
        if (leftOverlay != null)
            leftOverlay.setAlpha(0f);
        if (rightOverlay != null)
            rightOverlay.setAlpha(0f);
        // Runs for 200 ms; an overshoot tension of 1.5 carries the card slightly past its origin
        // before it settles, and rotation returns to 0.
        cardView.animate()
                .setDuration(200)
                .setInterpolator(new OvershootInterpolator(1.5f))
                .x(originX)
                .y(originY)
                .rotation(0f);
    }
}
