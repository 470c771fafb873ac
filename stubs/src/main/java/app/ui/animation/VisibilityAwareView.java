// Stand-in: Material's VisibilityAwareImageButton, the view that app.ui.animation.AnimatedPanel.targetView holds; nothing runs it.
package app.ui.animation;

public class VisibilityAwareView {
    public void setInternalVisibility(int visibility, boolean fromUser) {
    }
}
