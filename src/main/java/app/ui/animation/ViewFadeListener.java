package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Animation listener that swaps the visibility and alpha of two views.
 */
public final class ViewFadeListener extends AnimatorListenerAdapter {

    /** If true, the views are reset when the animation starts; otherwise they are swapped when it ends.
     */
    public boolean show;

    /**
     * Every callback casts this to View, so it is always the hideView passed to the constructor.
     */
    public final Object hideView;

    public final Object showView;

    public ViewFadeListener(boolean show, View hideView, View showView) {
        this.show = show;
        this.hideView = hideView;
        this.showView = showView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Swap on end: hideView becomes INVISIBLE and showView fully opaque and VISIBLE.
        if (!show) {
            ((View) hideView).setVisibility(View.INVISIBLE);
            ((View) showView).setAlpha(1f);
            ((View) showView).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Reset on start, the reverse of the end state: hideView is visible again and showView
        // transparent and INVISIBLE.
        if (show) {
            ((View) hideView).setVisibility(View.VISIBLE);
            ((View) showView).setAlpha(0f);
            ((View) showView).setVisibility(View.INVISIBLE);
        }
    }
}
