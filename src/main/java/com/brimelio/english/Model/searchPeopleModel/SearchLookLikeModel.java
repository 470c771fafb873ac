/*
 * Wraps a people search reply made of a message and the userResults list of LookLikeResult
 * entries. The list starts as null and stays null when the key is missing, so callers must check
 * it before iterating.
 */
package com.brimelio.english.Model.searchPeopleModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchLookLikeModel {

	@SerializedName("msg")
	private String msg;

	@SerializedName("userResults")
	private List<LookLikeResult> userResults = null;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<LookLikeResult> getUserResults() {
		return userResults;
	}

	public void setUserResults(List<LookLikeResult> userResults) {
		this.userResults = userResults;
	}

}
