/*
 * Carries a user's privacy settings from a response, each setting a String status mapped by its
 * Gson SerializedName key, alongside a msg text and an int success code. Callers read values
 * through the getters, and each setter overwrites one field with no checks.
 */
package com.brimelio.english.Model.PrivacySetting;

import com.google.gson.annotations.SerializedName;

public class PrivacySettingResponse {

	/**
	 * Status values are kept as raw Strings, so this class enforces no set of allowed values, and
	 * comparing them against expected codes is left to callers.
	 */
	@SerializedName("availability_status")
	private String availability_status;

	@SerializedName("connection_list_status")
	private String connection_list_status;

	@SerializedName("find_me_status")
	private String find_me_status;

	@SerializedName("interest_status")
	private String interest_status;

	@SerializedName("location_tracker")
	private String location_tracker;

	@SerializedName("msg")
	private String msg;

	@SerializedName("public_private_account_status")
	private String public_private_account_status;

	/**
	 * A primitive int, so a missing success key leaves it at 0 rather than null.
	 */
	@SerializedName("success")
	private int success;

	/**
	 * The JSON key here is fb_sharing_option, not the field name, so getUser_privacy_sitting and
	 * setUser_privacy_sitting carry that key's value; renaming the field keeps the mapping, but
	 * changing the annotation string breaks it.
	 */
	@SerializedName("fb_sharing_option")
	private String user_privacy_sitting;

	/**
	 * The key is matched exactly as written, so it must stay visiable to keep reading the same
	 * value.
	 */
	@SerializedName("visiable")
	private String visiable;

	@SerializedName("who_can_chat_status")
	private String who_can_chat_status;

	@SerializedName("who_can_follow_status")
	private String who_can_follow_status;

	public String getAvailability_status() {
		return this.availability_status;
	}

	public String getConnection_list_status() {
		return this.connection_list_status;
	}

	public String getFind_me_status() {
		return this.find_me_status;
	}

	public String getInterest_status() {
		return this.interest_status;
	}

	public String getLocation_tracker() {
		return this.location_tracker;
	}

	public String getMsg() {
		return this.msg;
	}

	public String getPublic_private_account_status() {
		return this.public_private_account_status;
	}

	public int getSuccess() {
		return success;
	}

	/**
	 * Returns the value read from the fb_sharing_option key.
	 */
	public String getUser_privacy_sitting() {
		return user_privacy_sitting;
	}

	public String getVisiable() {
		return visiable;
	}

	public String getWho_can_chat_status() {
		return who_can_chat_status;
	}

	public String getWho_can_follow_status() {
		return who_can_follow_status;
	}

	public void setAvailability_status( String availability_status ) {
		this.availability_status = availability_status;
	}

	public void setConnection_list_status( String connection_list_status ) {
		this.connection_list_status = connection_list_status;
	}

	public void setFind_me_status( String find_me_status ) {
		this.find_me_status = find_me_status;
	}

	public void setInterest_status( String interest_status ) {
		this.interest_status = interest_status;
	}

	public void setLocation_tracker( String location_tracker ) {
		this.location_tracker = location_tracker;
	}

	public void setMsg( String msg ) {
		this.msg = msg;
	}

	public void setPublic_private_account_status( String public_private_account_status ) {
		this.public_private_account_status = public_private_account_status;
	}

	public void setSuccess( int success ) {
		this.success = success;
	}

	public void setUser_privacy_sitting( String user_privacy_sitting ) {
		this.user_privacy_sitting = user_privacy_sitting;
	}

	public void setVisiable( String visiable ) {
		this.visiable = visiable;
	}

	public void setWho_can_chat_status( String who_can_chat_status ) {
		this.who_can_chat_status = who_can_chat_status;
	}

	public void setWho_can_follow_status( String who_can_follow_status ) {
		this.who_can_follow_status = who_can_follow_status;
	}
}
