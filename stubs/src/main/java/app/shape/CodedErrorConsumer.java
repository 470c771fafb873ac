// Stand-in: Material's ShapePath under the tree's name (app.shape.CodedErrorConsumer) that app.shape.EdgeCurve draws on; nothing runs it.
package app.shape;

public class CodedErrorConsumer {
    public void reset(float startX, float startY, float shadowAngle) {
    }

    public void lineTo(float x, float y) {
    }
}
