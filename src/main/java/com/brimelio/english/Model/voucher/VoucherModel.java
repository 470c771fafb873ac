/*
 * Wraps the voucher reply. Gson parses the "result" array into instances of the nested Result
 * class, each holding a winner's avatar, username, discount and type as strings.
 */
package com.brimelio.english.Model.voucher;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the voucher action: the latest voucher winners.
 */
public class VoucherModel {

    /**
     * Result here resolves to the nested VoucherModel.Result, not the suggestedModel class of the
     * same name.
     */
    @SerializedName("result")
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /**
     * Nested and static, so Gson can create it without an outer VoucherModel instance.
     */
    public static class Result {

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("username")
        private String username;

        @SerializedName("discount")
        private String discount;

        @SerializedName("type")
        private String type;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getDiscount() {
            return discount;
        }

        public String getType() {
            return type;
        }
    }
}
