/*
 * Holds one account as a numeric ID, read from the upper-case ID key, and a username; an absent ID
 * leaves 0.
 */
package com.brimelio.english.Model.ads;

import com.google.gson.annotations.SerializedName;

public class AccountsItem {
	@SerializedName("ID")
	private int iD;

	@SerializedName("username")
	private String username;

	public int getID() {
		return this.iD;
	}

	public String getUsername() {
		return this.username;
	}

	public void setID( int iD ) {
		this.iD = iD;
	}

	public void setUsername( String username ) {
		this.username = username;
	}
}
