/*
 * Wraps a response whose JSON data array becomes a list of DataListPotentialView items and whose
 * msg is kept as text.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewTravPlanPotentialViewLocation {

    /**
     * The field name list differs from the JSON key data, which is the key Gson matches.
     */
    @SerializedName("data")
    public List<DataListPotentialView> list;

    @SerializedName("msg")
    public String msg;

    public List<DataListPotentialView> getList() {
        return this.list;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setList(List<DataListPotentialView> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
