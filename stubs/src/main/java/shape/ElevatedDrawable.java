// Stand-in: Material's MaterialShapeDrawable under the tree's name (shape.ElevatedDrawable) whose elevation app.ui.animation.AnimatedOffsetListener animates; nothing runs it.
package shape;

public class ElevatedDrawable {
    public State state;

    public void setElevation(int elevation) {
    }

    public static class State {
        public float elevation;
    }
}
