package com.brimelio.english.Model;

import ee.b_2;

public class BraintreeCheckoutRes {

@b_2("data")
private Data data;

public Data getData() {
return data;
}

public void setData(Data data) {
this.data = data;
}
/**
 * Empty type; holds no transaction fields.
 */
public class Transaction {

}
public class Data {

/**
 * Boxed, so a missing value reads as null rather than false.
 */
@b_2("success")
private Boolean success;
@b_2("transaction")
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
