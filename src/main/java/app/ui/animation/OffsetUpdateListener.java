package app.ui.animation;

/** Elevation animation listener whose target value is chosen by {@link #mode}.
 */
public final class OffsetUpdateListener extends AnimatedOffsetListener {

    /**
     * Target: 0 gives 0, 1 adds hoveredTranslationZ, 2 adds pressedTranslationZ, anything else
     * uses elevation alone.
     */
    public final int mode;

    public final AnimatedPanel panel;

    public OffsetUpdateListener(PanelHost panel, int i) {
        super(panel);
        this.mode = i;
        this.panel = panel;
    }
}
