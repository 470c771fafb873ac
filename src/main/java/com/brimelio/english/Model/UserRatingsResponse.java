/*
 * Holds a ratings reply: msg, the number of ratings and the rating itself (the last two kept as
 * strings and unparsed), plus a list of ReviewsItem entries.
 */
package com.brimelio.english.Model;

import com.brimelio.english.Model.ratings.ReviewsItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRatingsResponse {

@SerializedName("msg")
private String msg;

@SerializedName("no_of_ratings")
private String no_of_ratings;

@SerializedName("rating")
private String rating;

/**
 * Null when the reviews key is absent. The list is stored and returned by reference, not copied.
 */
@SerializedName("reviews")
private List<ReviewsItem> reviews;

public String getMsg() {
return msg;
}

public void setMsg(String msg) {
this.msg = msg;
}

public String getNo_of_ratings() {
return no_of_ratings;
}

public void setNo_of_ratings(String no_of_ratings) {
this.no_of_ratings = no_of_ratings;
}

public String getRating() {
return rating;
}

public void setRating(String rating) {
this.rating = rating;
}

public List<ReviewsItem> getReviews() {
return reviews;
}

public void setReviews(List<ReviewsItem> reviews) {
this.reviews = reviews;
}

}
