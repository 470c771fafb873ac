/*
 * Plain holder for one order's agent name, amount, booking code and order id, all as strings. The
 * fields are public and carry no @SerializedName, so Gson would map them by their exact field
 * names, and callers can bypass the getters and setters.
 */
package com.brimelio.english.Model;

public class MyOrderModel {

    public String agentname;
    public String amount;
    public String bookingcode;
    public String order_id;

    public String getAgentname() {
        return agentname;
    }

    public String getAmount() {
        return amount;
    }

    public String getBookingcode() {
        return bookingcode;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBookingcode(String bookingcode) {
        this.bookingcode = bookingcode;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
