/*
 * Gson target for the suggested-pages reply: a message plus two lists of SuggestedPageItem, under
 * the keys tourlike and tourunlike.
 */
package com.brimelio.english.Model.suggestedpage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestedPagesResponse {

@SerializedName("msg")
    private String msg="";

/**
 * This starts as null rather than an empty list, so a reply without the key leaves the getter
 * returning null, and callers check before iterating.
 */
@SerializedName("tourlike")
    private List<SuggestedPageItem> tourlike=null;

/**
 * The same null rule applies to this second list.
 */
@SerializedName("tourunlike")
    private List<SuggestedPageItem> tourunlike=null;

    public String getMsg() {
        return msg;
    }

    public List<SuggestedPageItem> getTourlike() {
        return tourlike;
    }

    public List<SuggestedPageItem> getTourunlike() {
        return tourunlike;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTourlike(List<SuggestedPageItem> tourlike) {
        this.tourlike = tourlike;
    }

    public void setTourunlike(List<SuggestedPageItem> tourunlike) {
        this.tourunlike = tourunlike;
    }
}
