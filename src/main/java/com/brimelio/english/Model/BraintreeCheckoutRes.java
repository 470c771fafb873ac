/*
 * Wraps a checkout reply whose data object holds a success flag and a transaction object, decoded
 * by Gson.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class BraintreeCheckoutRes {

@SerializedName("data")
private Data data;

public Data getData() {
return data;
}

public void setData(Data data) {
this.data = data;
}
/**
 * Has no fields, so Gson builds an empty object and keeps none of the transaction's JSON values.
 */
public class Transaction {

}
public class Data {

/**
 * A Boolean, so it is null when absent; check it before unboxing to boolean.
 */
@SerializedName("success")
private Boolean success;
@SerializedName("transaction")
private Transaction transaction;

public Boolean getSuccess() {
return success;
}

public Transaction getTransaction() {
return transaction;
}

public void setSuccess(Boolean success) {
this.success = success;
}

public void setTransaction(Transaction transaction) {
this.transaction = transaction;
}

}


}
