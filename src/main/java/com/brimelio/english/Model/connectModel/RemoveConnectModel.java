/*
 * Holds only the msg text from a remove-connection reply; its one setter is named setResult but
 * writes that message.
 */
package com.brimelio.english.Model.connectModel;

import com.google.gson.annotations.SerializedName;

public class RemoveConnectModel {
	@SerializedName("msg")
	private String message = null;

	public String getMessage() {
		return this.message;
	}

	public void setResult( String message ) {
		this.message = message;
	}
}
