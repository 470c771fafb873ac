/*
 * Wraps a list of DataMenItem entries with an int success code; data is null and success is 0
 * until set.
 */
package com.brimelio.english.Model.LookLike;

import java.util.List;

public class MenLookLikeResponse {
	private List<DataMenItem> data;
	private int success;

	public List<DataMenItem> getData() {
		return data;
	}

	public int getSuccess() {
		return success;
	}

	public void setData(List<DataMenItem> data) {
		this.data = data;
	}

	public void setSuccess(int success) {
		this.success = success;
	}

}
