package metrics.config;

import json.JsonName;

/**
 * Fields are bound to the JSON keys named in each JsonName annotation.
 */
public final class AggregationConfig {

    @JsonName("enabled")
    public boolean enabled;

    @JsonName("view_limit")
    public ViewLimit viewLimit;

    @JsonName("aggregation_filters")
    public String[] aggregationFilters;

    @JsonName("aggregation_time_windows")
    public int[] aggregationTimeWindows;
}
