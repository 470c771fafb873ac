/*
 * Holds the orderlist array as OrderList items; the field stays null when the key is missing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the order list.
 */
public class OrderResponse {

    @SerializedName("orderlist")
    private List<OrderList> orderlist;

    public List<OrderList> getOrderlist() {
        return orderlist;
    }
}
