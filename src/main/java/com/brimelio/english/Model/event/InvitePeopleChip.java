/*
 * Adapts a user id and login name to the material chips ChipInterface, so each invited person can
 * show as a chip labelled with the login.
 */
package com.brimelio.english.Model.event;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.pchmn.materialchips.model.ChipInterface;

public class InvitePeopleChip implements ChipInterface {
	private String id;
	private String userLogin;

	public InvitePeopleChip( String id, String userLogin ) {
		this.id = id;
		this.userLogin = userLogin;
	}

	/**
	 * The avatar and info accessors all return null, so the chip carries only its id and label.
	 */
	public Drawable getAvatarDrawable() {
		return null;
	}

	public Uri getAvatarUri() {
		return null;
	}

	public Object getId() {
		return this.id;
	}

	public String getInfo() {
		return null;
	}

	public String getLabel() {
		return this.userLogin;
	}
}
