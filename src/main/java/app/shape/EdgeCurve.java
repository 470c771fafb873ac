/*
 * Corner style whose path scales with radius times interpolation.
 */
package app.shape;

public final class EdgeCurve extends geometry.CornerStyle
{
    @Override
    public final void buildCornerPath(float interpolation, float radius, CodedErrorConsumer path) {
        path.reset(radius * interpolation, 180.0F, 90.0F);
        final double radiusValue = radius;
        final double interpolationValue = interpolation;
        // sin 90° is 1 and sin 0° is 0, so the line ends at (radius × interpolation, 0).
        path.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * radiusValue * interpolationValue), (float) (Math.sin(Math.toRadians(0.0f)) * radiusValue * interpolationValue));
    }

    public EdgeCurve() {
        super(0);
    }
}
