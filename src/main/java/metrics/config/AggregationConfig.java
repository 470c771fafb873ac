package metrics.config;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are bound to the JSON keys named in each SerializedName annotation.
 */
public final class AggregationConfig {

    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("view_limit")
    public ViewLimit viewLimit;

    @SerializedName("aggregation_filters")
    public String[] aggregationFilters;

    @SerializedName("aggregation_time_windows")
    public int[] aggregationTimeWindows;
}
