/*
 * Holds the msg text and the post id from an event creation reply.
 */
package com.brimelio.english.Model.event;

import com.google.gson.annotations.SerializedName;

public class CreateEventResponse {

	@SerializedName("msg")
	private String msg;

	/**
	 * A boxed Integer read from the post_id key, so it is null when the key is missing.
	 */
	@SerializedName("post_id")
	private Integer postId;

	public String getMsg() {
		return this.msg;
	}

	public Integer getPostId() {
		return this.postId;
	}

	public void setMsg( String msg ) {
		this.msg = msg;
	}

	public void setPostId( Integer postId ) {
		this.postId = postId;
	}
}
