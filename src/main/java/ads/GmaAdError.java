/*
 * GMA-domain ad error built on AdErrorBase. The static factories format a placement-specific
 * description and pass the placement id, the request id and that description as the error
 * arguments.
 */
package ads;

import adinfo.PlacementInfo;

public final class GmaAdError extends AdErrorBase {
    /**
     * The varargs-only constructor always uses category SCAR_NOT_PRESENT with a null description.
     */
    public GmaAdError(Object... errorArguments) {
        super(GmaErrorReason.SCAR_NOT_PRESENT, null, errorArguments);
    }

    public static GmaAdError notLoadedError(PlacementInfo pi) {
        String d = String.format("Cannot show ad that is not loaded for placement %s", pi.placementId);
        // Java resolves this call to the typed constructor because it is more specific than the
        // Object... one.
        return new GmaAdError(GmaErrorReason.AD_NOT_LOADED_ERROR, d,
                pi.placementId, pi.requestId, d);
    }

    public static GmaAdError missingQueryInfoError(PlacementInfo pi) {
        String d = String.format("Missing queryInfoMetadata for ad %s", pi.placementId);
        return new GmaAdError(GmaErrorReason.QUERY_NOT_FOUND_ERROR, d, pi.placementId,
                pi.requestId, d);
    }

    public GmaAdError(GmaErrorReason error, String description, Object... errorArguments) {
        super(error, description, errorArguments);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }
}
