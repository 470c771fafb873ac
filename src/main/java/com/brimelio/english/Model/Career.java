package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's current job, as action=get_user_details returns it.
 */
public class Career {

    @SerializedName("job_title")
    private String job_title;

    public String getJob_title() {
        return job_title;
    }
}
