/*
 * Holds one agent's profile and earnings as decoded from JSON by Gson. Gson matches each field to
 * the key named in its SerializedName annotation, not to the Java field name. The class has no
 * logic of its own: every getter returns the stored value and every setter replaces it. Wrapper
 * types such as Integer and Double stay null when a key is absent. Callers must null-check them
 * before unboxing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class AgentDetailRes {

@SerializedName("access")
private String access;
@SerializedName("age")
private Integer age;
/**
 * Earned commission arrives as a String while the total sales figure is a Double, so this value
 * must be parsed before the two can be added or compared.
 */
@SerializedName("commission_earned")
private String commissionEarned;
@SerializedName("description")
private String description;
@SerializedName("gender")
private String gender;
@SerializedName("img")
private String img;
@SerializedName("msg")
private String msg;
/**
 * The annotation value must match the server's key letter for letter. Renaming only the Java field
 * is safe; changing the string stops this value from being read.
 */
@SerializedName("ratting")
private Integer ratting;
@SerializedName("region")
private String region;
@SerializedName("review")
private Integer review;
@SerializedName("timezone")
private String timezone;
/**
 * A missing or JSON-null total_sales_earned leaves this Double null. Auto-unboxing it to double
 * then throws a NullPointerException.
 */
@SerializedName("total_sales_earned")
private Double totalSalesEarned;
@SerializedName("userid")
private String userid;
@SerializedName("username")
private String username;

public String getAccess() {
return access;
}

public Integer getAge() {
return age;
}

public String getCommissionEarned() {
return commissionEarned;
}

public String getDescription() {
return description;
}

public String getGender() {
return gender;
}

public String getImg() {
return img;
}

public String getMsg() {
return msg;
}

public Integer getRatting() {
return ratting;
}

public String getRegion() {
return region;
}

public Integer getReview() {
return review;
}

public String getTimezone() {
return timezone;
}

public Double getTotalSalesEarned() {
return totalSalesEarned;
}

public String getUserid() {
return userid;
}

public String getUsername() {
return username;
}

public void setAccess(String access) {
this.access = access;
}

public void setAge(Integer age) {
this.age = age;
}

public void setCommissionEarned(String commissionEarned) {
this.commissionEarned = commissionEarned;
}

public void setDescription(String description) {
this.description = description;
}

public void setGender(String gender) {
this.gender = gender;
}

public void setImg(String img) {
this.img = img;
}

public void setMsg(String msg) {
this.msg = msg;
}

public void setRatting(Integer ratting) {
this.ratting = ratting;
}

public void setRegion(String region) {
this.region = region;
}

public void setReview(Integer review) {
this.review = review;
}

public void setTimezone(String timezone) {
this.timezone = timezone;
}

public void setTotalSalesEarned(Double totalSalesEarned) {
this.totalSalesEarned = totalSalesEarned;
}

public void setUserid(String userid) {
this.userid = userid;
}

public void setUsername(String username) {
this.username = username;
}

}
