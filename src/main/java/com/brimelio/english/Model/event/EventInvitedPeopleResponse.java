/*
 * Carries a msg text and the list of invited people for an event.
 */
package com.brimelio.english.Model.event;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventInvitedPeopleResponse {

	@SerializedName("msg")
	private String msg;

	/**
	 * The list is read from the post_id key, not from a key named after the field, and stays null
	 * when that key is absent.
	 */
	@SerializedName("post_id")
	private ArrayList<InvitedPeople> invitedPeopleList = null;

	public ArrayList<InvitedPeople> getInvitedPeopleList() {
		return this.invitedPeopleList;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setInvitedPeopleList( ArrayList<InvitedPeople> invitedPeopleList ) {
		this.invitedPeopleList = invitedPeopleList;
	}

	public void setMsg( String msg ) {
		this.msg = msg;
	}
}
