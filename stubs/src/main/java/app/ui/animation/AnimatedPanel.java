// Stand-in: Material's FloatingActionButtonImpl under the tree's name (app.ui.animation.AnimatedPanel) that the app.ui.animation listeners read and update; nothing runs it.
package app.ui.animation;

import android.animation.Animator;

import shape.ElevatedDrawable;

public class AnimatedPanel {
    public int animState;
    public Animator currentAnimator;
    public VisibilityAwareView targetView;
    public ElevatedDrawable shapeDrawable;
    public float animationFraction;
    public float elevation;
    public float hoveredTranslationZ;
    public float pressedTranslationZ;
}
