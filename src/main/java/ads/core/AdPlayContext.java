package ads.core;

public final class AdPlayContext extends AdPlayBase {

    public final int index;
    public final ServiceLocator parent;

    /**
     * Keeps only the locator and index on top of AdPlayBase.
     */
    public AdPlayContext(ServiceLocator context, int adIndex) {
        super();
        index = adIndex;
        parent = context;
    }
}
