/*
 * Carries a msg text and the tour packages read from the tour_package_list key.
 */
package com.brimelio.english.Model.event;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TourListResponse {

	@SerializedName("msg")
	private String msg;

	/**
	 * Null until set, or when the key is missing, so check it before iterating.
	 */
	@SerializedName("tour_package_list")
	private ArrayList<TourPackage> tourPackageList = null;

	public String getMsg() {
		return this.msg;
	}

	public ArrayList<TourPackage> getTourPackageList() {
		return this.tourPackageList;
	}

	public void setMsg( String msg ) {
		this.msg = msg;
	}

	public void setTourPackageList( ArrayList<TourPackage> tourPackageList ) {
		this.tourPackageList = tourPackageList;
	}
}
