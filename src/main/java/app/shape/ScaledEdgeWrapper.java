/*
 * Wraps an edge in a ScaledEdge with a fixed scale; FlatEdge instances pass through unwrapped.
 */
package app.shape;

public final class ScaledEdgeWrapper
{
    public final float scale;

    public ScaledEdgeWrapper(float scale) {
        this.scale = scale;
    }

    public final ShapeEdge wrap(ShapeEdge edge) {
        if (edge instanceof FlatEdge) {
            return edge;
        }

        return new ScaledEdge(scale, edge);
    }
}
