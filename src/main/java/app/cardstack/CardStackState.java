/*
 * Mutable drag and scroll state for the card stack; the snap helper and smooth scroller read and
 * write its offsets, positions and status.
 */
package app.cardstack;

import com.yuyakaido.android.cardstackview.Direction;

public final class CardStackState {
    public int status;
    public int width;
    public int height;
    public int dx;
    public int dy;
    public int topPosition;
    public int targetPosition;
    public float swipeProgress;

    /**
     * A position fails when it is the top card, negative, or above the item count; any other
     * position returns true only with status 1.
     */
    public final boolean isSwipeable(int position, int adapterItemCount) {
        if (position == this.topPosition) {
            return false;
        } else if (position < 0) {
            return false;
        } else if (adapterItemCount < position) {
            return false;
        } else {
            switch(status) {
                case 1:
                    return true;
                case 0:
                    throw null;
                default:
                    return false;
            }
        }
    }

    public final float calculateProgress() {
        int absDx = Math.abs(dx);
        int absDy = Math.abs(dy);
        float progress;
        int widthOrHeight;
        if (absDx < absDy) {
            progress = (float) absDy;
            widthOrHeight = height;
        } else {
            progress = (float) absDx;
            widthOrHeight = width;
        }

        // The dragged distance over half the card along the dominant axis, capped at 1: dx 250 and
        // dy 100 on a 1000 px wide card give 250 / 500 = 0.5.
        return Math.min(progress / (widthOrHeight / 2.0F), 1.0F);
    }

    public final Direction calculateDirection() {
        // Equal horizontal and vertical distances pick the vertical axis, so with no drag the
        // result is Bottom.
        return Math.abs(dy) < Math.abs(dx) ? (dx < 0.0F ? Direction.Left : Direction.Right) : (dy < 0.0F ? Direction.Top : Direction.Bottom);
    }

    public CardStackState() {
        this.status = 1;
        this.width = 0;
        this.height = 0;
        this.dx = 0;
        this.dy = 0;
        this.topPosition = 0;
        this.targetPosition = -1;
        this.swipeProgress = 0.0F;
    }
}
