/*
 * Gson-mapped wrapper whose single field binds the JSON key "list" to UserImageModel entries. The
 * list can be set through the constructor or the setter.
 */
package com.brimelio.english.Model.userimages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserImagesResponse {

    @SerializedName("list")
    private List<UserImageModel> list;

    public UserImagesResponse(List<UserImageModel> list) {
        this.list = list;
    }

    public List<UserImageModel> getList() {
        return list;
    }

    public void setList(List<UserImageModel> list) {
        this.list = list;
    }
}
