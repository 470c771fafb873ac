/*
 * Carries a ratings reply: a message, the rating count and the rating value, both of those as
 * Strings, and a list of ReviewsItem reviews. No field is annotated, so keys must match the field
 * names.
 */
package com.brimelio.english.Model.ratings;

import java.util.List;

public class RatingsResponse{
	private String msg;
	private String noOfRatings;
	private String rating;
	private List<ReviewsItem> reviews;

	public String getMsg(){
		return msg;
	}

	public String getNoOfRatings(){
		return noOfRatings;
	}

	public String getRating(){
		return rating;
	}

	public List<ReviewsItem> getReviews(){
		return reviews;
	}

	public void setMsg(String msg){
		this.msg = msg;
	}

	public void setNoOfRatings(String noOfRatings){
		this.noOfRatings = noOfRatings;
	}

	public void setRating(String rating){
		this.rating = rating;
	}

	public void setReviews(List<ReviewsItem> reviews){
		this.reviews = reviews;
	}
}
