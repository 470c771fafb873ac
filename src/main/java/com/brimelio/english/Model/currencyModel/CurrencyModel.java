/*
 * Maps a reply carrying a message, the user's coin balance, three currency values, rate rows and
 * gift price types. Every scalar is a string, so callers parse before doing arithmetic.
 */
package com.brimelio.english.Model.currencyModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the currency, rate and gift actions.
 */
public class CurrencyModel {

    @SerializedName("msg")
    private String msg;

    /**
     * Balance as text, e.g. "120"; Integer.parseInt would throw on null or on a decimal such as
     * "1.5".
     */
    @SerializedName("my_coins")
    private String my_coins;

    @SerializedName("currency")
    private Currency currency;

    @SerializedName("rates_data")
    private List<RateData> rates_data;

    @SerializedName("gift_types")
    private List<GiftPriceType> gift_types;

    public String getMsg() {
        return msg;
    }

    public String getMy_coins() {
        return my_coins;
    }

    public Currency getCurrency() {
        return currency;
    }

    public List<RateData> getRates_data() {
        return rates_data;
    }

    public List<GiftPriceType> getGift_types() {
        return gift_types;
    }

    /**
     * Three currency values keyed "usd", "rmb" and "aud"; any other currency key in the JSON is
     * dropped.
     */
    public static class Currency {

        @SerializedName("usd")
        private String usd;

        @SerializedName("rmb")
        private String rmb;

        @SerializedName("aud")
        private String aud;

        public String getUsd() {
            return usd;
        }

        public String getRmb() {
            return rmb;
        }

        public String getAud() {
            return aud;
        }
    }
}
