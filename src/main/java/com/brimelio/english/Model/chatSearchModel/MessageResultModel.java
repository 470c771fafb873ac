/*
 * Bundles a chat search result: a msg text plus separate lists of message hits and user hits.
 */
package com.brimelio.english.Model.chatSearchModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResultModel {
	@SerializedName("msg")
	private String msg;

	/**
	 * Starts null and stays null when the key is absent, so callers need a null check before
	 * iterating; the same holds for userResults.
	 */
	@SerializedName("msgResults")
	private List<MsgResult> msgResults = null;

	@SerializedName("userResults")
	private List<UserResult> userResults = null;

	public String getMsg() {
		return this.msg;
	}

	public List<MsgResult> getMsgResults() {
		return this.msgResults;
	}

	public List<UserResult> getUserResults() {
		return this.userResults;
	}

	public void setMsg( String msg ) {
		this.msg = msg;
	}

	public void setMsgResults( List<MsgResult> msgResults ) {
		this.msgResults = msgResults;
	}

	public void setUserResults( List<UserResult> userResults ) {
		this.userResults = userResults;
	}
}
