/*
 * Draws a row or column of small dot views, one per item, showing the current item with the
 * selected drawable and the rest with the unselected one. The constructor reads styled attributes,
 * fills in pixel defaults and inflates four animators. Two have zero duration and are used when
 * the dots are rebuilt; the other two are used when the selection moves. setItemCount calls
 * recreateIndicators, which rebuilds every child. setCurrentPosition calls updateSelection, which
 * restyles only the previous and the new dot and stores the new index in lastPosition.
 */
package ui.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.brimelio.english.R;

import styles.Styleable;

public abstract class PageIndicator extends LinearLayout {

    private static final int ANIMATOR_ID_SCALE_WITH_ALPHA = R.animator.scale_with_alpha;
    private static final int BUTTON_ID_WHITE_RADIUS = R.drawable.white_radius;
    private static final int ORIENTATION_DEFAULT = 0;
    private static final int ORIENTATION_VERTICAL = 1;
    /**
     * Fallback for attributes that are not set; any negative size that results is replaced by a
     * default later in the constructor.
     */
    private static final int WRAP_CONTENT = -1;

    public int currentPosition;
    public int itemCount;
    /**
     * Index of the dot last shown as selected, or -1 for none; updateSelection resets that dot
     * before it selects the new one.
     */
    public int lastPosition = -1;
    public int margin = -1;
    public int itemWidth = -1;
    public int itemHeight = -1;
    public int selectedAnimatorId;
    public int unselectedAnimatorId;
    public int selectedDrawable;
    public int unselectedDrawable;
    public boolean animate;
    public Animator selectedAnimator;
    public Animator selectedInitialAnimator;
    public Animator unselectedAnimator;
    public Animator unselectedInitialAnimator;

    public PageIndicator(Context context, AttributeSet search) {
        super(context, search);


        this.selectedAnimatorId = ANIMATOR_ID_SCALE_WITH_ALPHA;
        this.unselectedAnimatorId = 0;
        this.selectedDrawable = BUTTON_ID_WHITE_RADIUS;
        this.unselectedDrawable = BUTTON_ID_WHITE_RADIUS;
        this.animate = true;

        // Without attributes the fields keep the defaults set above, and the layout's orientation
        // and gravity are left unchanged.
        if (search != null) {
            TypedArray array = context.obtainStyledAttributes(search, Styleable.pageIndicator);

            this.itemWidth = array.getDimensionPixelSize(9, WRAP_CONTENT);
            this.itemHeight = array.getDimensionPixelSize(6, WRAP_CONTENT);
            this.margin = array.getDimensionPixelSize(7, WRAP_CONTENT);

            this.selectedAnimatorId = array.getResourceId(1, ANIMATOR_ID_SCALE_WITH_ALPHA);
            this.unselectedAnimatorId = array.getResourceId(2, 0);

            this.selectedDrawable = array.getResourceId(3, BUTTON_ID_WHITE_RADIUS);
            // An unset unselected drawable falls back to whatever the selected drawable resolved
            // to, so both kinds of dot look alike unless configured otherwise.
            this.unselectedDrawable = array.getResourceId(4, this.selectedDrawable);

            this.animate = array.getBoolean(0, true);

            int orientation = array.getInt(8, WRAP_CONTENT);
            // Any orientation value other than 1, including the missing value -1, becomes 0.
            setOrientation(orientation == ORIENTATION_VERTICAL ? ORIENTATION_VERTICAL : ORIENTATION_DEFAULT);

            int gravity = array.getInt(5, WRAP_CONTENT);
            // A missing gravity (-1) becomes Gravity.CENTER; any non-negative value is passed
            // through unchanged.
            setGravity(gravity < 0 ? Gravity.CENTER : gravity);

            array.recycle();
        }

        // Missing sizes fall back to 5dp; for example, at density 2.0 dpToPx gives (int)(10.0 +
        // 0.5) = 10 pixels.
        this.itemWidth = itemWidth < 0 ? dpToPx() : this.itemWidth;
        this.itemHeight = itemHeight < 0 ? dpToPx() : this.itemHeight;
        this.margin = margin < 0 ? dpToPx() : this.margin;

        // An animator id that resolved to 0 is replaced by the scale-with-alpha animator.
        final int animId = this.selectedAnimatorId != 0 ? this.selectedAnimatorId : ANIMATOR_ID_SCALE_WITH_ALPHA;

        this.selectedAnimatorId = animId;
        this.selectedAnimator = AnimatorInflater.loadAnimator(context, animId);
        // A second inflation of the same resource gives a separate animator; its duration is
        // forced to 0 so rebuilt dots jump straight to their end state.
        this.selectedInitialAnimator = AnimatorInflater.loadAnimator(context, selectedAnimatorId);
        this.selectedInitialAnimator.setDuration(0);

        this.unselectedAnimator = AnimatorInflater.loadAnimator(context, unselectedAnimatorId != 0 ? unselectedAnimatorId : this.selectedAnimatorId);

        // With no unselected animator configured, the selected animation is reused and
        // ReverseInterpolator feeds it 1 - t, so the dot animates back out.
        if (unselectedAnimatorId == 0)
            unselectedAnimator.setInterpolator(new ReverseInterpolator());

        this.unselectedInitialAnimator = AnimatorInflater.loadAnimator(context, unselectedAnimatorId != 0 ? unselectedAnimatorId : selectedAnimatorId);

        if (unselectedAnimatorId == 0)
            unselectedInitialAnimator.setInterpolator(new ReverseInterpolator());

        unselectedInitialAnimator.setDuration(0);

        // Replaces drawable ids of 0 read from attributes, so setBackgroundResource always gets
        // the default drawable instead.
        this.selectedDrawable = selectedDrawable != 0 ? selectedDrawable : BUTTON_ID_WHITE_RADIUS;
        this.unselectedDrawable = unselectedDrawable != 0 ? unselectedDrawable : this.selectedDrawable;
    }

    // Default size of 5dp, in pixels.
    public final int dpToPx() {
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (int) (5.0f * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The first argument is the layout orientation: 0 (horizontal) puts the margin on the left and
     * right, any other value on the top and bottom. One animator object is shared by every dot, so
     * any run still in progress is ended before it is retargeted to the new view.
     */
    public final void addIndicatorView(int i, int id, Animator animator) {
        if (animate && animator.isRunning()) {
            animator.end();
            animator.cancel();
        }

        View view = new View(getContext());
        view.setBackgroundResource(id);

        // Because this is a LinearLayout, addView with a width and height gives the child
        // LinearLayout params, which makes the cast below valid.
        addView(view, itemWidth, itemHeight);
        final LayoutParams view2Params = (LayoutParams) view.getLayoutParams();

        if (i == 0) {
            view2Params.leftMargin = margin;
            view2Params.rightMargin = margin;
        } else {
            view2Params.topMargin = margin;
            view2Params.bottomMargin = margin;
        }

        view.setLayoutParams(view2Params);
        if (animate) {
            animator.setTarget(view);
            animator.start();
        }
    }

    public final void recreateIndicators() {

        int newCount = getItemCount();

        // Nothing is rebuilt when the dot count already matches, so existing dots and their
        // animation state are kept.
        if (newCount == getChildCount())
            return;

        // The current position is taken only if the old lastPosition fits the new count. For
        // example, lastPosition 4 with a new count of 3 becomes -1, and then 0 below because the
        // count is positive.
        if (lastPosition < newCount) {
            lastPosition = getCurrentPosition();
        } else {
            lastPosition = -1;
        }

        if (lastPosition == -1 && newCount > 0) {
            lastPosition = 0;
        }

        removeAllViews();
        int itemCount = getItemCount();

        if (itemCount <= 0)
            return;

        int currentPosition = getCurrentPosition();
        int orientation = getOrientation();

        // A negative position is drawn as if the first dot were selected; the currentPosition
        // field itself is not changed.
        if (currentPosition < 0)
            currentPosition = 0;

        for (int i = 0; i < itemCount; i++) {
            if (currentPosition == i) {
                addIndicatorView(orientation, selectedDrawable, selectedInitialAnimator);
            } else {
                addIndicatorView(orientation, unselectedDrawable, unselectedInitialAnimator);
            }
        }
    }

    public final void updateSelection() {
        if (this.animate) {
            if (this.unselectedAnimator.isRunning()) {
                this.unselectedAnimator.end();
                this.unselectedAnimator.cancel();
            }

            if (this.selectedAnimator.isRunning()) {
                this.selectedAnimator.end();
                this.selectedAnimator.cancel();
            }
        }

        // The previous dot is reset first, so when the old and new positions are equal, the
        // selected style is applied last and wins.
        if (lastPosition >= 0) {
            View lastItem = getChildAt(lastPosition);
            if (lastItem != null) {
                lastItem.setBackgroundResource(unselectedDrawable);
                if (animate) {
                    unselectedAnimator.setTarget(lastItem);
                    unselectedAnimator.start();
                }
            }
        }

        int currentPosition = getCurrentPosition();
        // getChildAt returns null for an index out of range, so a position past the last dot
        // selects nothing but is still stored in lastPosition.
        View currentItem = getChildAt(currentPosition);

        if (currentItem != null) {
            currentItem.setBackgroundResource(selectedDrawable);
            if (animate) {
                selectedAnimator.setTarget(currentItem);
                selectedAnimator.start();
            }
        }

        this.lastPosition = currentPosition;
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int i) {
        // The dots are restyled even when the position has not changed.
        this.currentPosition = i;
        updateSelection();
    }


    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int i) {
        this.itemCount = i;
        recreateIndicators();
    }
}
