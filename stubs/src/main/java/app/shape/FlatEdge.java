// Stand-in: Material's flat EdgeTreatment under the tree's name (app.shape.FlatEdge) that app.shape.ScaledEdgeWrapper tests for; nothing runs it.
package app.shape;

public class FlatEdge extends ShapeEdge {
}
