// Stand-in: Material's ShapeAppearanceModel under the tree's name (app.shape.AnimatedPanel) that app.shape.ShapeDrawableState holds; nothing runs it.
package app.shape;

public class AnimatedPanel {
}
