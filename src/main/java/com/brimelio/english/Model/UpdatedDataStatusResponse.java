/*
 * Holds two update flags read from timeline_updated and videos_updated, both kept as strings.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class UpdatedDataStatusResponse {


    /**
     * Starts as an empty string. Gson runs this initializer through the implicit no-argument
     * constructor, so a missing key leaves "" rather than null.
     */
    @SerializedName("timeline_updated")
    private String timeline_updated="";

    @SerializedName("videos_updated")
    private String videos_updated="";



    public String getTimeline_updated() {
        return timeline_updated;
    }

    public String getVideos_updated() {
        return videos_updated;
    }

    public void setTimeline_updated(String timeline_updated) {
        this.timeline_updated = timeline_updated;
    }

    public void setVideos_updated(String videos_updated) {
        this.videos_updated = videos_updated;
    }
}
