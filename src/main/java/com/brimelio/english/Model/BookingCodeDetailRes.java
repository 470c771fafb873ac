/*
 * Models a booking detail reply decoded by Gson: top-level counters and ids, a list of AllDetail
 * groups, and a list of GrandTotal rows. Each AllDetail names a facility and holds its booked
 * Datum items plus per-facility totals. Each Datum in turn carries its own TotalPrice list, so
 * prices sit at three levels: item, facility and grand total. Most amounts and counts are Strings
 * and must be parsed before arithmetic. Every list starts as null and stays null when its key is
 * missing from the JSON.
 */
package com.brimelio.english.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookingCodeDetailRes implements Parcelable {

/**
 * Null when the reply has no all_detail key, while an empty JSON array gives an empty list.
 * Callers should check for null before looping.
 */
@SerializedName("all_detail")
private List<AllDetail> allDetail = null;
/**
 * Like, dislike, follower and viewer counts arrive as Strings such as "12". They need
 * Integer.parseInt before any sum or comparison.
 */
@SerializedName("dislike")
private String dislike;
@SerializedName("followers")
private String followers;
@SerializedName("grand_total")
private List<GrandTotal> grandTotal = null;
@SerializedName("like")
private String like;
/**
 * The key is read exactly as written here, and the Java field and getter copy its spelling.
 * Renaming the field or getter is safe; changing this string is not.
 */
@SerializedName("ltinerary_details")
private String ltineraryDetails;
@SerializedName("msg")
private String msg;
@SerializedName("tour_id")
private String tourId;
@SerializedName("user_id")
private String userId;
@SerializedName("viewers")
private String viewers;
/**
 * An Integer, so it is null when the key is absent, and unboxing it to int would then throw a
 * NullPointerException.
 */
@SerializedName("you_like_dislike")
private Integer youLikeDislike;

public List<AllDetail> getAllDetail() {
return allDetail;
}

public String getDislike() {
return dislike;
}

public String getFollowers() {
return followers;
}

public List<GrandTotal> getGrandTotal() {
return grandTotal;
}

public String getLike() {
return like;
}

public String getLtineraryDetails() {
return ltineraryDetails;
}

public String getMsg() {
return msg;
}

public String getTourId() {
return tourId;
}

public String getUserId() {
return userId;
}

public String getViewers() {
return viewers;
}

public Integer getYouLikeDislike() {
return youLikeDislike;
}

public void setAllDetail(List<AllDetail> allDetail) {
this.allDetail = allDetail;
}

public void setDislike(String dislike) {
this.dislike = dislike;
}

public void setFollowers(String followers) {
this.followers = followers;
}

public void setGrandTotal(List<GrandTotal> grandTotal) {
this.grandTotal = grandTotal;
}

public void setLike(String like) {
this.like = like;
}

public void setLtineraryDetails(String ltineraryDetails) {
this.ltineraryDetails = ltineraryDetails;
}

public void setMsg(String msg) {
this.msg = msg;
}

public void setTourId(String tourId) {
this.tourId = tourId;
}

public void setUserId(String userId) {
this.userId = userId;
}

public void setViewers(String viewers) {
this.viewers = viewers;
}

public void setYouLikeDislike(Integer youLikeDislike) {
this.youLikeDislike = youLikeDislike;
}





/**
 * Groups the items booked under one facility name with that facility's price summary rows.
 */
public class AllDetail {

@SerializedName("data")
private List<Datum> data = null;
@SerializedName("facilityName")
private String facilityName;
@SerializedName("facility_total_price")
private List<FacilityTotalPrice> facilityTotalPrice = null;

public List<Datum> getData() {
return data;
}

public String getFacilityName() {
return facilityName;
}

public List<FacilityTotalPrice> getFacilityTotalPrice() {
return facilityTotalPrice;
}

public void setData(List<Datum> data) {
this.data = data;
}

public void setFacilityName(String facilityName) {
this.facilityName = facilityName;
}

public void setFacilityTotalPrice(List<FacilityTotalPrice> facilityTotalPrice) {
this.facilityTotalPrice = facilityTotalPrice;
}

}

/**
 * One booked item with its dates, location, room type and images, plus its own list of price rows.
 */
public class Datum {

@SerializedName("area")
private String area;
@SerializedName("date_time")
private String dateTime;
@SerializedName("end_date")
private String endDate;
@SerializedName("img")
private List<String> img = null;
@SerializedName("name")
private String name;
/**
 * The key includes a trailing space, so the JSON key must carry that same space for this Integer
 * to be filled. Otherwise it stays null.
 */
@SerializedName("night ")
private Integer night;
@SerializedName("person")
private String person;
/**
 * Quantity and person arrive as Strings, unlike night, which is an Integer.
 */
@SerializedName("quantity")
private String quantity;
@SerializedName("regionid")
private String regionid;
@SerializedName("room_type")
private String roomType;
@SerializedName("start_date")
private String startDate;
@SerializedName("total_price")
private List<TotalPrice> totalPrice = null;

public String getArea() {
return area;
}

public String getDateTime() {
return dateTime;
}

public String getEndDate() {
return endDate;
}

public List<String> getImg() {
return img;
}

public String getName() {
return name;
}

public Integer getNight() {
return night;
}

public String getPerson() {
return person;
}

public String getQuantity() {
return quantity;
}

public String getRegionid() {
return regionid;
}

public String getRoomType() {
return roomType;
}

public String getStartDate() {
return startDate;
}

public List<TotalPrice> getTotalPrice() {
return totalPrice;
}

public void setArea(String area) {
this.area = area;
}

public void setDateTime(String dateTime) {
this.dateTime = dateTime;
}

public void setEndDate(String endDate) {
this.endDate = endDate;
}

public void setImg(List<String> img) {
this.img = img;
}

public void setName(String name) {
this.name = name;
}

public void setNight(Integer night) {
this.night = night;
}

public void setPerson(String person) {
this.person = person;
}

public void setQuantity(String quantity) {
this.quantity = quantity;
}

public void setRegionid(String regionid) {
this.regionid = regionid;
}

public void setRoomType(String roomType) {
this.roomType = roomType;
}

public void setStartDate(String startDate) {
this.startDate = startDate;
}

public void setTotalPrice(List<TotalPrice> totalPrice) {
this.totalPrice = totalPrice;
}





}

/**
 * A name and total price pair summarising one facility inside AllDetail.
 */
public class FacilityTotalPrice {

@SerializedName("name")
private String name;
@SerializedName("total_price")
private String totalPrice;

public String getName() {
return name;
}

public String getTotalPrice() {
return totalPrice;
}

public void setName(String name) {
this.name = name;
}

public void setTotalPrice(String totalPrice) {
this.totalPrice = totalPrice;
}

}
/**
 * Price row for one Datum, giving both a one-night price and a total as Strings.
 */
public class TotalPrice {

@SerializedName("name")
private String name;
@SerializedName("one_night_price")
private String oneNightPrice;
@SerializedName("total_price")
private String totalPrice;

public String getName() {
return name;
}

public String getOneNightPrice() {
return oneNightPrice;
}

public String getTotalPrice() {
return totalPrice;
}

public void setName(String name) {
this.name = name;
}

public void setOneNightPrice(String oneNightPrice) {
this.oneNightPrice = oneNightPrice;
}

public void setTotalPrice(String totalPrice) {
this.totalPrice = totalPrice;
}

}


/**
 * Grand total row in which discount is an Integer while the other amounts are Strings. Unlike the
 * other nested classes, it implements Serializable.
 */
public class GrandTotal implements Serializable {

@SerializedName("after_discount")
private String afterDiscount;
@SerializedName("discount")
private Integer discount;
@SerializedName("name")
private String name;
@SerializedName("net_price")
private String netPrice;
@SerializedName("tax")
private String tax;
@SerializedName("total_price")
private String totalPrice;

public String getAfterDiscount() {
return afterDiscount;
}

public Integer getDiscount() {
return discount;
}

public String getName() {
return name;
}

public String getNetPrice() {
return netPrice;
}

public String getTax() {
return tax;
}

public String getTotalPrice() {
return totalPrice;
}

public void setAfterDiscount(String afterDiscount) {
this.afterDiscount = afterDiscount;
}

public void setDiscount(Integer discount) {
this.discount = discount;
}

public void setName(String name) {
this.name = name;
}

public void setNetPrice(String netPrice) {
this.netPrice = netPrice;
}

public void setTax(String tax) {
this.tax = tax;
}

public void setTotalPrice(String totalPrice) {
this.totalPrice = totalPrice;
}



}

/**
 * Returns 0, the Parcelable value for contents that hold no file descriptors.
 */
@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int i) {

}
}
