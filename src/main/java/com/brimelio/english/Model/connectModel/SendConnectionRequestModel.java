/*
 * Holds the msg text and the success code from a connection request reply.
 */
package com.brimelio.english.Model.connectModel;

import com.google.gson.annotations.SerializedName;

public class SendConnectionRequestModel {
	@SerializedName("msg")
	private String message = null;

	/**
	 * A boxed Integer, so it is null when the key is absent, and unboxing it to an int would then
	 * throw.
	 */
	@SerializedName("success")
	private Integer success = null;

	public String getMessage() {
		return this.message;
	}

	public Integer getSuccess() {
		return this.success;
	}

	public void setMessage( String message ) {
		this.message = message;
	}

	public void setSuccess( Integer success ) {
		this.success = success;
	}
}
