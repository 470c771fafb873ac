/*
 * Decodes a payment-confirmation reply: a message plus a Data object describing the booking being
 * paid for. Data holds the tour id, the date range and the counts of adults, children, rooms,
 * extra beds and added night rooms, all as Strings. It also holds a list of named price lines in
 * Total. Each level stays null if its key is missing, so callers reading getData().getTotal() must
 * check both.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConfirmPaymentOrderDeatailRes {
@SerializedName("data")
private Data data;
@SerializedName("msg")
private String msg;

public Data getData() {
return data;
}

public String getMsg() {
return msg;
}

public void setData(Data data) {
this.data = data;
}

public void setMsg(String msg) {
this.msg = msg;
}


public class Data {

@SerializedName("addnightroom")
private String addnightroom;
@SerializedName("end_date")
private String endDate;
/**
 * Counts come in as Strings, so a blank or non-numeric value only fails when the caller parses it.
 */
@SerializedName("number_of_adult")
private String numberOfAdult;
@SerializedName("number_of_child")
private String numberOfChild;
@SerializedName("number_of_extra_bed")
private String numberOfExtraBed;
@SerializedName("number_of_room")
private String numberOfRoom;
@SerializedName("start_date")
private String startDate;
/**
 * Declared as ArrayList rather than List. For {"total":[{"name":"Room","price":"100"}]} Gson fills
 * one Total whose getPrice() returns the String "100", which must be parsed before summing.
 */
@SerializedName("total")
private ArrayList<Total> total = null;
@SerializedName("tour_id")
private String tourId;

public String getAddnightroom() {
return addnightroom;
}

public String getEndDate() {
return endDate;
}

public String getNumberOfAdult() {
return numberOfAdult;
}

public String getNumberOfChild() {
return numberOfChild;
}

public String getNumberOfExtraBed() {
return numberOfExtraBed;
}

public String getNumberOfRoom() {
return numberOfRoom;
}

public String getStartDate() {
return startDate;
}

public ArrayList<Total> getTotal() {
return total;
}

public String getTourId() {
return tourId;
}

public void setAddnightroom(String addnightroom) {
this.addnightroom = addnightroom;
}

public void setEndDate(String endDate) {
this.endDate = endDate;
}

public void setNumberOfAdult(String numberOfAdult) {
this.numberOfAdult = numberOfAdult;
}

public void setNumberOfChild(String numberOfChild) {
this.numberOfChild = numberOfChild;
}

public void setNumberOfExtraBed(String numberOfExtraBed) {
this.numberOfExtraBed = numberOfExtraBed;
}

public void setNumberOfRoom(String numberOfRoom) {
this.numberOfRoom = numberOfRoom;
}

public void setStartDate(String startDate) {
this.startDate = startDate;
}

public void setTotal(ArrayList<Total> total) {
this.total = total;
}

public void setTourId(String tourId) {
this.tourId = tourId;
}

}

public class Total {

/**
 * Each Total is one labelled price line, and the price stays a String exactly as the server sent
 * it.
 */
@SerializedName("name")
private String name;
@SerializedName("price")
private String price;

public String getName() {
return name;
}

public String getPrice() {
return price;
}

public void setName(String name) {
this.name = name;
}

public void setPrice(String price) {
this.price = price;
}

}

}
