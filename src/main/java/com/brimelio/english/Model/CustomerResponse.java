/*
 * Wraps the customers Gson reads from "customer_lists"; the list is null when that key is missing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the customer list.
 */
public class CustomerResponse {

    @SerializedName("customer_lists")
    private List<CustomerList> customerLists;

    public List<CustomerList> getCustomerLists() {
        return customerLists;
    }
}
