/*
 * Gson model for the near-connection list reply, holding the "success" flag and the "result" array
 * mapped through @SerializedName.
 */
package com.brimelio.english;

import com.brimelio.english.Model.NearConnectionHobbyResponseResult;

import java.util.List;

public class NearConnectionHobbyResponse {

	@com.google.gson.annotations.SerializedName("success")
	private Integer success;
	@com.google.gson.annotations.SerializedName("result")
	private List<NearConnectionHobbyResponseResult> result = null;

	public List<NearConnectionHobbyResponseResult> getResult() {
		return result;
	}

	public Integer getSuccess() {
		return success;
	}

	public void setResult(List<NearConnectionHobbyResponseResult> result) {
		this.result = result;
	}

	public void setSuccess(Integer success) {
		this.success = success;
	}
}
