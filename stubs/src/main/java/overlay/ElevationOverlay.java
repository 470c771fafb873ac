// Stand-in: Material's ElevationOverlayProvider under the tree's name (overlay.ElevationOverlay) that app.shape.ShapeDrawableState holds; nothing runs it.
package overlay;

public class ElevationOverlay {
}
