package com.brimelio.english.Model.connectModel;

import com.google.gson.annotations.SerializedName;

/**
 * One result of a connect action.
 */
public class Result {

    @SerializedName("success")
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
