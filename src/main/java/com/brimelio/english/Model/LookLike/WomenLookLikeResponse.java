/*
 * Same wrapper as MenLookLikeResponse but for DataWomenItem entries; data stays null until set,
 * and success starts at 0.
 */
package com.brimelio.english.Model.LookLike;

import java.util.List;

public class WomenLookLikeResponse {
	private List<DataWomenItem> data;
	private int success;

	public List<DataWomenItem> getData() {
		return data;
	}

	public int getSuccess() {
		return success;
	}

	public void setData(List<DataWomenItem> data) {
		this.data = data;
	}

	public void setSuccess(int success) {
		this.success = success;
	}
}
