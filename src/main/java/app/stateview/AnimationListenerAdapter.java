/*
 * Provides empty, final start and repeat callbacks, so subclasses only have to write
 * onAnimationEnd.
 */
package app.stateview;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
