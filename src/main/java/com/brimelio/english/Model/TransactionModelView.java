/*
 * Holds the transactions array, each element deserialized as a Transactions entry; null when the
 * key is absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the coin transaction history.
 */
public class TransactionModelView {

    @SerializedName("transactions")
    private List<Transactions> transactions;

    public List<Transactions> getTransactions() {
        return transactions;
    }
}
