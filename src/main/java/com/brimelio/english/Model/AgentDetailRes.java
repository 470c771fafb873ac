package com.brimelio.english.Model;

import ee.b_2;

/**
 * Agent detail response. Age, ratting, review and total sales use boxed types, so a value never
 * set reads as null, not zero; unboxing it directly throws NullPointerException.
 */
public class AgentDetailRes {

@b_2("access")
private String access;
@b_2("age")
private Integer age;
/**
 * Commission is text while total sales is a Double, so the two need different handling before any
 * arithmetic.
 */
@b_2("commission_earned")
private String commissionEarned;
@b_2("description")
private String description;
@b_2("gender")
private String gender;
@b_2("img")
private String img;
@b_2("msg")
private String msg;
@b_2("ratting")
private Integer ratting;
@b_2("region")
private String region;
@b_2("review")
private Integer review;
@b_2("timezone")
private String timezone;
@b_2("total_sales_earned")
private Double totalSalesEarned;
/**
 * Both userid and username are stored as separate values; neither is derived from the other.
 */
@b_2("userid")
private String userid;
@b_2("username")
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
