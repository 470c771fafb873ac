package com.brimelio.english.Model.voucher;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the voucher action.
 */
public class VoucherModel {

    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }
}
