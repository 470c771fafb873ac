package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a photo upload: message and the stored image URL.
 */
public class ImgResponse {

    @SerializedName("msg")
    private String msg;

    @SerializedName("url")
    private String url;

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
