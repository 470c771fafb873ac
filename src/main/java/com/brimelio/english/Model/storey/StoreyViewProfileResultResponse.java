/*
 * Wraps the reply for one viewed story: msg, an int success flag that reads 0 when absent, and
 * data holding a single AttacmentStorey.
 */
package com.brimelio.english.Model.storey;

import com.google.gson.annotations.SerializedName;

public class StoreyViewProfileResultResponse{

	@SerializedName("msg")
	private String msg;

	@SerializedName("success")
	private int success;

	public String getMsg(){
		return msg;
	}

	public int getSuccess(){
		return success;
	}

	/**
	 * Has no annotation, so under Gson's default naming it is read from the data key.
	 */
	private AttacmentStorey data;

	public AttacmentStorey getData() {
		return data;
	}

	public void setData(AttacmentStorey data) {
		this.data = data;
	}

	public void setMsg(String msg){
		this.msg = msg;
	}

	public void setSuccess(int success){
		this.success = success;
	}
}
