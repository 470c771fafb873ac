/*
 * Gson maps one order from a response: agent name, booking code, commission, payment confirmation,
 * invoice link and total price. Only total_price is numeric, held as a Double, so it is null when
 * absent and must be checked before unboxing; commission stays a String.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class OrderList {

    @SerializedName("agentname")
    private String agentname;

    @SerializedName("bookingcode")
    private String bookingcode;

    @SerializedName("commission")
    private String commission;

    /**
     * The snake_case JSON keys map onto camelCase fields here, so the annotation, not the field
     * name, decides which key fills each field.
     */
    @SerializedName("confirm_payment")
    private String confirmPayment;

    @SerializedName("invoice_link")
    private String invoiceLink;

    /**
     * A JSON number such as 149.5 lands here as a Double; a missing key leaves null, not 0.0.
     */
    @SerializedName("total_price")
    private Double totalPrice;

    public String getAgentname() {
        return this.agentname;
    }

    public String getBookingcode() {
        return this.bookingcode;
    }

    public String getCommission() {
        return this.commission;
    }

    public String getConfirmPayment() {
        return this.confirmPayment;
    }

    public String getInvoiceLink() {
        return this.invoiceLink;
    }

    public Double getTotalPrice() {
        return this.totalPrice;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public void setBookingcode(String bookingcode) {
        this.bookingcode = bookingcode;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setConfirmPayment(String confirmPayment) {
        this.confirmPayment = confirmPayment;
    }

    public void setInvoiceLink(String invoiceLink) {
        this.invoiceLink = invoiceLink;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
