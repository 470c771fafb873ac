// Stand-in: Material's CornerTreatment under the tree's name (geometry.CornerStyle) that app.shape.EdgeCurve extends; nothing runs it.
package geometry;

import app.shape.CodedErrorConsumer;

public abstract class CornerStyle {
    public CornerStyle(int kind) {
    }

    public abstract void buildCornerPath(float interpolation, float radius, CodedErrorConsumer path);
}
