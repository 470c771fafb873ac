/*
 * Snap helper that always returns a zero snap distance and instead starts its own
 * CardStackSmoothScroller on the top card. findTargetSnapPosition stores the absolute fling
 * velocities. calculateDistanceToFinalSnap combines them with the drag ratio: it either advances
 * the target position and starts a type 3 scroller, or starts a type 4 scroller. findSnapView
 * offers only the top card, and only while it is translated.
 */
package app.cardstack;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

public final class CardStackSnapHelper extends SnapHelper {
    public int velocityX = 0;
    public int velocityY = 0;

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof CardStackLayoutManager) {
            View top = ((CardStackLayoutManager)layoutManager).findViewByPosition(((CardStackLayoutManager)layoutManager).d.topPosition);
            if (top != null) {
                int dx = (int)top.getTranslationX();
                int dy = (int)top.getTranslationY();
                // An untranslated top card gives null, so nothing is snapped while the card rests
                // in place.
                return (!(dx == 0 && dy == 0)) ? top : null;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The absolute values are kept for calculateDistanceToFinalSnap; the result is the top
        // position, or -1 for other layout managers.
        this.velocityX = Math.abs(velocityX);
        this.velocityY = Math.abs(velocityY);
        return layoutManager instanceof CardStackLayoutManager ? ((CardStackLayoutManager)layoutManager).d.topPosition : -1;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Every path returns this untouched {0, 0} array; the movement comes from the smooth
        // scroller started below.
        int[] snapDistance = new int[2];
        Duration normal = Duration.Normal;
        Duration fast = Duration.Fast;
        if (layoutManager instanceof CardStackLayoutManager) {
            View top = ((CardStackLayoutManager)layoutManager).findViewByPosition(((CardStackLayoutManager)layoutManager).d.topPosition);
            if (top != null) {
                int dx = (int)targetView.getTranslationX();
                int dy = (int)targetView.getTranslationY();
                if (dx == 0 && dy == 0) {
                    return snapDistance;
                }

                CardStackLayoutManager manager = (CardStackLayoutManager)layoutManager;
                CardStackSetting setting = manager.c;
                float absRatioX = (float)Math.abs(dx) / (float)targetView.getWidth();
                float absRatioY = (float)Math.abs(dy) / (float)targetView.getHeight();
                // The larger absolute velocity picks the speed: below 1000 is Slow, 1000 up to
                // 4999 stays Normal, and 5000 or more is Fast.
                int absVelocity = velocityY < velocityX ? velocityX : velocityY;
                if (absVelocity < 1000) {
                    normal = Duration.Slow;
                } else if (absVelocity >= 5000) {
                    normal = fast;
                }

                Object scroller;
                // A Fast fling swipes whatever the distance. Otherwise the drag must pass the
                // threshold on either axis: 400 px on a 1000 px wide card gives 0.4, which is
                // above 0.3.
                if (normal == fast || setting.swipeThreshold < absRatioX || setting.swipeThreshold < absRatioY) {
                    CardStackState state = manager.d;
                    // A direction not in the allowed list starts a type 4 scroller, just as a drag
                    // below the threshold does.
                    if (!setting.swipeDirections.contains(state.calculateDirection())) {
                        scroller = new CardStackSmoothScroller(4, manager);
                        ((RecyclerView.SmoothScroller)scroller).setTargetPosition(manager.d.topPosition);
                        manager.startSmoothScroll((RecyclerView.SmoothScroller)scroller);
                    } else {
                        // The target moves one past the top card, and the swipe animation keeps
                        // its direction and interpolator but takes the chosen duration.
                        state.targetPosition = state.topPosition + 1;
                        Direction dir = Direction.Left;
                        new AccelerateInterpolator();
                        setting.swipeAnimationSetting = new SwipeAnimationSetting(setting.swipeAnimationSetting.getDirection(), normal.duration, setting.swipeAnimationSetting.getInterpolator());
                        // After clearing, a later call that gets no new fling values falls below
                        // 1000 and picks the Slow duration.
                        velocityX = 0;
                        velocityY = 0;
                        scroller = new CardStackSmoothScroller(3, manager);
                        ((RecyclerView.SmoothScroller)scroller).setTargetPosition(manager.d.topPosition);
                        manager.startSmoothScroll((RecyclerView.SmoothScroller)scroller);
                    }
                } else {
                    scroller = new CardStackSmoothScroller(4, manager);
                    ((RecyclerView.SmoothScroller)scroller).setTargetPosition(manager.d.topPosition);
                    manager.startSmoothScroll((RecyclerView.SmoothScroller)scroller);
                }
            }
        }

        return snapDistance;
    }
}
