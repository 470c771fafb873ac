/*
 * Default configuration for a card stack: three visible cards, a swipe threshold of 0.3, a maximum
 * angle of 20, swipe directions taken from Direction.FREEDOM, and swipe and rewind animations that
 * both start at the Normal duration.
 */
package app.cardstack;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

public final class CardStackSetting {

    // [Basic]
    public int stackFrom;
    public int visibleCount;
    public float translationInterval;
    public float scaleInterval;
    /**
     * The fraction of the card's width or height a drag must exceed to complete a swipe; 0.3 on a
     * 1000 px wide card means more than 300 px.
     */
    public float swipeThreshold;
    public float maxDegree;

    // [Direction]
    public List swipeDirections;

    // [Scroll]
    public boolean canScrollHorizontal;
    public boolean canScrollVertical;

    // [Swipe Animation]
    public int swipeableMethod;
    public SwipeAnimationSetting swipeAnimationSetting;
    public SwipeAnimationSetting rewindAnimationSetting;

    // [Overlay]
    public Interpolator overlayInterpolator;

    public CardStackSetting() {
        // [Swipe Animation]
        Duration duration;

        duration = Duration.Normal;

        // [Direction]
        swipeDirections = Direction.FREEDOM;

        // [Scroll]
        canScrollHorizontal = true;
        canScrollVertical = true;

        // [Basic]
        stackFrom = 1;
        visibleCount = 3;
        translationInterval = 8;
        scaleInterval = 0.95F;
        swipeThreshold = 0.3F;

        maxDegree = 20f;
        swipeableMethod = 1;

        // The snap helper replaces this swipe setting with one that keeps the direction and
        // interpolator but takes a duration picked from the fling speed.
        swipeAnimationSetting = new SwipeAnimationSetting(Direction.Right, duration.duration, new AccelerateInterpolator());
        rewindAnimationSetting = new SwipeAnimationSetting(Direction.Bottom, duration.duration, new DecelerateInterpolator());
        overlayInterpolator = new LinearInterpolator();
    }
}
