/*
 * Smooth scroller that animates the top card for a given swipe type. The type is mapped through
 * SwipeMapper.ordinalOf, and the mapped value picks the card state's status in onStart, the
 * distance and animation setting in onTargetFound, and the listener callbacks in onStop. Distances
 * come from the direction offsets, sized from the state's width and height, and timing comes from
 * the CardStackSetting.
 */
package app.cardstack;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import app.camera.SwipeMapper;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

public final class CardStackSmoothScroller extends RecyclerView.SmoothScroller {
    public int swipeType;
    public CardStackLayoutManager layoutManager;

    // Vertical distance by direction ordinal
    public final int verticalOffset(SwipeAnimationSetting swipeAnimationSetting) {
        // Ordinals 0 and 1 move a quarter of the height; 2 and 3 move twice the height. With a
        // height of 800 that gives 200, -1600 or 1600.
        CardStackState state = this.layoutManager.d;
        int offset;
        switch (swipeAnimationSetting.getDirection().ordinal()) {
            case 0:
            case 1:
                offset = state.height / 4;
                break;
            case 2:
                offset = -(state.height * 2);
                break;
            case 3:
                offset = state.height * 2;
                break;
            default:
                offset = 0;
                break;
        }

        return offset;
    }

    // Horizontal distance by direction ordinal
    public final int horizontalOffset(SwipeAnimationSetting swipeAnimationSetting) {
        CardStackState state = this.layoutManager.d;
        int offset;
        // Only ordinals 0 and 1 move sideways, by twice the width; every other ordinal gives 0.
        switch (swipeAnimationSetting.getDirection().ordinal()) {
            case 0:
                offset = -(state.width * 2);
                break;
            case 1:
                offset = state.width * 2;
                break;
            default:
                offset = 0;
                break;
        }

        return offset;
    }

    @Override
    public final void onSeekTargetStep(int dx, int dy, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // This compares the raw swipe type, not the mapped value. While the target is not yet laid
        // out, it applies the negated offsets with the rewind setting.
        if (this.swipeType == 2) {
            SwipeAnimationSetting setting = this.layoutManager.c.rewindAnimationSetting;
            action.update(-this.horizontalOffset(setting), -this.verticalOffset(setting), setting.getDuration(), setting.getInterpolator());
        }

    }

    @Override
    public final void onStart() {
        CardStackListener listener = this.layoutManager.b;
        CardStackState state = this.layoutManager.d;
        // Mapped 0 sets status 4 and mapped 2 sets status 6, and both report the top card as
        // disappeared; mapped 1 and 3 set status 3; any other value leaves the status unchanged.
        int stringSwipeType = SwipeMapper.ordinalOf(this.swipeType);
        if (stringSwipeType != 0) {
            if (stringSwipeType != 1) {
                if (stringSwipeType == 2) {
                    state.status = 6;
                    listener.onCardDisappeared(this.layoutManager.d(), this.layoutManager.d.topPosition);
                }
                else if (stringSwipeType == 3) {
                    state.status = 3;
                }
            } else {
                state.status = 3;
            }
        } else {
            state.status = 4;
            listener.onCardDisappeared(this.layoutManager.d(), this.layoutManager.d.topPosition);
        }
    }

    @Override
    public final void onStop() {
        CardStackListener listener = this.layoutManager.b;
        int stringSwipeType = SwipeMapper.ordinalOf(this.swipeType);
        // Only mapped 1 (rewound, then appeared at the top position) and mapped 3 (canceled)
        // notify the listener.
        if (stringSwipeType != 1) {
            if (stringSwipeType == 3) {
                listener.onCardCanceled();
            }
        } else {
            listener.onCardRewound();
            listener.onCardAppeared(this.layoutManager.d(), this.layoutManager.d.topPosition);
        }

    }

    @Override
    public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // The card's current translation, truncated to int, drives the rewind moves and the
        // mapped-2 move.
        int dx = (int)targetView.getTranslationX();
        int dy = (int)targetView.getTranslationY();

        int stringSwipeType = SwipeMapper.ordinalOf(this.swipeType);
        if (stringSwipeType != 0) {
            if (stringSwipeType != 1) {
                if (stringSwipeType != 2) {
                    if (stringSwipeType == 3) {
                        SwipeAnimationSetting setting = this.layoutManager.c.rewindAnimationSetting;
                        action.update(dx, dy, setting.getDuration(), setting.getInterpolator());
                    }
                } else {
                    // Mapped 2 moves ten times the translation in the opposite direction: a
                    // translation of 30, -10 gives -300, 100.
                    SwipeAnimationSetting setting = this.layoutManager.c.swipeAnimationSetting;
                    action.update(-(dx * 10), -(dy * 10), setting.getDuration(), setting.getInterpolator());
                }
            } else {
                SwipeAnimationSetting setting = this.layoutManager.c.rewindAnimationSetting;
                action.update(dx, dy, setting.getDuration(), setting.getInterpolator());
            }
        } else {
            // Mapped 0 negates the offsets: for ordinal 0 with width 500 and height 800, dx is
            // 1000 and dy is -200.
            SwipeAnimationSetting setting = this.layoutManager.c.swipeAnimationSetting;
            action.update(-this.horizontalOffset(setting), -this.verticalOffset(setting), setting.getDuration(), setting.getInterpolator());
        }
    }

    public CardStackSmoothScroller(int swipeType, CardStackLayoutManager layoutManager) {
        this.swipeType = swipeType;
        this.layoutManager = layoutManager;
    }
}
