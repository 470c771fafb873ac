// Stand-in: Material's scaled EdgeTreatment under the tree's name (app.shape.ScaledEdge) that app.shape.ScaledEdgeWrapper makes; nothing runs it.
package app.shape;

public class ScaledEdge extends ShapeEdge {
    public ScaledEdge(float scale, ShapeEdge edge) {
    }
}
