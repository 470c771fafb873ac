package com.brimelio.english.Model.Blogs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the blog list: the posts under "data".
 */
public class BlogsModel {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
