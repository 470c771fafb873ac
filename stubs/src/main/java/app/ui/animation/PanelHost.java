// Stand-in: Material's FloatingActionButtonImplLollipop under the tree's name (app.ui.animation.PanelHost) that app.ui.animation.AnimatedOffsetListener is built with; nothing runs it.
package app.ui.animation;

public class PanelHost extends AnimatedPanel {
}
