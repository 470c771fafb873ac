/*
 * Wraps a reply that lists story users: data holds the StoreyItem entries, msg holds a message and
 * success holds an int flag. Because success is a primitive int, a missing key reads as 0.
 */
package com.brimelio.english.Model.storey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreyProfileViewResponse{
	@SerializedName("data")
	private List<StoreyItem> data;
	@SerializedName("msg")
	private String msg;
	@SerializedName("success")
	private int success;

	public List<StoreyItem> getData(){
		return data;
	}

	public String getMsg(){
		return msg;
	}

	public int getSuccess(){
		return success;
	}

	public void setData(List<StoreyItem> data){
		this.data = data;
	}

	public void setMsg(String msg){
		this.msg = msg;
	}

	public void setSuccess(int success){
		this.success = success;
	}
}
