/*
 * Holds one tour package entry: its ID from the upper-case key, its post title and a separate
 * tour_id, all as Strings.
 */
package com.brimelio.english.Model.event;

import com.google.gson.annotations.SerializedName;

public class TourPackage {

	@SerializedName("ID")
	private String id;

	@SerializedName("post_title")
	private String postTitle;

	/**
	 * tour_id is a different key from ID, so id and tourId can hold different values.
	 */
	@SerializedName("tour_id")
	private String tourId;

	public String getId() {
		return this.id;
	}

	public String getPostTitle() {
		return this.postTitle;
	}

	public String getTourId() {
		return this.tourId;
	}

	public void setId( String id ) {
		this.id = id;
	}

	public void setPostTitle( String postTitle ) {
		this.postTitle = postTitle;
	}

	public void setTourId( String tourId ) {
		this.tourId = tourId;
	}
}
