// Stand-in: Material's EdgeTreatment under the tree's name (app.shape.ShapeEdge) that app.shape.ScaledEdgeWrapper wraps; nothing runs it.
package app.shape;

public class ShapeEdge {
}
