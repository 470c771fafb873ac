// Stands in for card-stack-view's CardStackLayoutManager: lays the adapter's items out as a stack
// (top card first, the next ones smaller behind it), moves the top card by drags and by the
// smooth scrollers of app.cardstack, and tells its CardStackListener. Settings live in the tree's
// CardStackSetting, the stack's position and drag in CardStackState.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.cardstack.CardStackSetting;
import app.cardstack.CardStackSmoothScroller;
import app.cardstack.CardStackState;

public class CardStackLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    // Status codes of CardStackState, as app.cardstack uses them.
    private static final int IDLE = 1;
    private static final int DRAGGING = 2;
    private static final int REWIND_ANIMATING = 3;
    private static final int AUTOMATIC_SWIPE_ANIMATING = 4;
    private static final int AUTOMATIC_SWIPE_ANIMATED = 5;
    private static final int MANUAL_SWIPE_ANIMATING = 6;
    private static final int MANUAL_SWIPE_ANIMATED = 7;

    public final CardStackListener b;
    public final CardStackSetting c = new CardStackSetting();
    public final CardStackState d = new CardStackState();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float density;
    /** Position last reported through onCardAppeared. */
    private int appeared = -1;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.b = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** The top card's view, or null when the stack is empty. */
    public View d() {
        return findViewByPosition(d.topPosition);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter starts a new stack.
        d.topPosition = 0;
        d.dx = 0;
        d.dy = 0;
        d.status = IDLE;
        appeared = -1;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        d.width = getWidth();
        d.height = getHeight();
        fill(recycler);
        handler.post(this::reportAppeared);
    }

    @Override
    public boolean canScrollHorizontally() {
        return c.canScrollHorizontal && manualAllowed();
    }

    @Override
    public boolean canScrollVertically() {
        return c.canScrollVertical && manualAllowed();
    }

    private boolean manualAllowed() {
        return SwipeableMethod.values()[c.swipeableMethod - 1].manual() && d.topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scroll(dx, 0, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scroll(0, dy, recycler);
    }

    /** Moves the top card against the scroll, as a drag or as one step of an animation. */
    private int scroll(int dx, int dy, RecyclerView.Recycler recycler) {
        if (d.topPosition >= getItemCount()) {
            return 0;
        }
        switch (d.status) {
            case DRAGGING:
            case REWIND_ANIMATING:
            case AUTOMATIC_SWIPE_ANIMATING:
            case MANUAL_SWIPE_ANIMATING:
                break;
            default:
                // Idle, or a finished swipe: nothing is consumed, so the scroll stops.
                return 0;
        }
        d.dx -= dx;
        d.dy -= dy;
        if (d.status == AUTOMATIC_SWIPE_ANIMATING || d.status == MANUAL_SWIPE_ANIMATING) {
            if (Math.abs(d.dx) >= d.width || Math.abs(d.dy) >= d.height) {
                finishSwipe(recycler);
                return dx + dy;
            }
        }
        transformChildren();
        if (d.status == DRAGGING) {
            b.onCardDragging(d.calculateDirection(), d.calculateProgress());
        }
        return dx + dy;
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (d.status == IDLE && manualAllowed()) {
                    d.status = DRAGGING;
                }
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                if (d.status == AUTOMATIC_SWIPE_ANIMATING || d.status == MANUAL_SWIPE_ANIMATING) {
                    // The animation ended before the card left the stack: it counts as swiped.
                    finishSwipe(null);
                }
                d.status = IDLE;
                break;
            default:
                break;
        }
    }

    /** The top card has left: the next one becomes the top and the listener hears of it. */
    private void finishSwipe(RecyclerView.Recycler recycler) {
        final Direction direction = d.calculateDirection();
        d.status = d.status == AUTOMATIC_SWIPE_ANIMATING ? AUTOMATIC_SWIPE_ANIMATED : MANUAL_SWIPE_ANIMATED;
        d.topPosition++;
        d.dx = 0;
        d.dy = 0;
        if (recycler != null) {
            fill(recycler);
        } else {
            requestLayout();
        }
        // Reported after the scroll step, so the listener may change the adapter.
        handler.post(() -> {
            b.onCardSwiped(direction);
            reportAppeared();
        });
    }

    private void reportAppeared() {
        View top = d();
        if (top != null && appeared != d.topPosition) {
            appeared = d.topPosition;
            b.onCardAppeared(top, d.topPosition);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (!d.isSwipeable(position, getItemCount())
                || !SwipeableMethod.values()[c.swipeableMethod - 1].automatic()) {
            return;
        }
        CardStackSmoothScroller scroller;
        if (d.topPosition < position) {
            d.targetPosition = position;
            scroller = new CardStackSmoothScroller(1, this);
            scroller.setTargetPosition(d.topPosition);
        } else {
            // The earlier card comes back from the side of the rewind setting.
            scroller = new CardStackSmoothScroller(2, this);
            d.topPosition = position;
            d.dx = scroller.horizontalOffset(c.rewindAnimationSetting);
            d.dy = scroller.verticalOffset(c.rewindAnimationSetting);
            appeared = position;
            scroller.setTargetPosition(position);
            requestLayout();
        }
        startSmoothScroll(scroller);
    }

    @Override
    public void scrollToPosition(int position) {
        if (d.isSwipeable(position, getItemCount())) {
            d.topPosition = position;
            requestLayout();
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    /** Lays out the visible cards, the top one added last so that it is drawn over the others. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int last = Math.min(d.topPosition + c.visibleCount, getItemCount()) - 1;
        for (int position = last; position >= d.topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        // Cards no longer in the stack go back to the pool.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        transformChildren();
    }

    private void transformChildren() {
        // The cards behind move up by the share the top card has travelled.
        float progress = d.dx == 0 && d.dy == 0 ? 0f : d.calculateProgress();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int index = getPosition(view) - d.topPosition;
            if (index == 0) {
                view.setTranslationX(d.dx);
                view.setTranslationY(d.dy);
                view.setRotation(d.width == 0 ? 0f : c.maxDegree * d.dx / d.width);
                view.setScaleX(1f);
                view.setScaleY(1f);
            } else {
                float step = index - progress;
                float scale = 1f - (1f - c.scaleInterval) * step;
                float offset = c.translationInterval * density * step;
                view.setTranslationX(0f);
                view.setTranslationY(c.stackFrom == StackFrom.Top.ordinal() + 1 ? -offset
                        : c.stackFrom == StackFrom.Bottom.ordinal() + 1 ? offset : 0f);
                view.setRotation(0f);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
    }

    public void setStackFrom(StackFrom stackFrom) {
        c.stackFrom = stackFrom.ordinal() + 1;
    }

    public void setVisibleCount(int visibleCount) {
        c.visibleCount = visibleCount;
    }

    public void setTranslationInterval(float translationInterval) {
        c.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        c.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        c.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        c.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        c.swipeDirections = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        c.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        c.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        c.swipeableMethod = swipeableMethod.ordinal() + 1;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        c.swipeAnimationSetting = swipeAnimationSetting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting rewindAnimationSetting) {
        c.rewindAnimationSetting = rewindAnimationSetting;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        c.overlayInterpolator = overlayInterpolator;
    }
}
