/*
 * Holds one person entry from a men look-alike list, every field a String plus a selection flag;
 * MenLookLikeResponse keeps a list of these in its data field.
 */
package com.brimelio.english.Model.LookLike;

public class DataMenItem {
	/**
	 * These fields carry no SerializedName, so a name-based mapper matches keys to the field names
	 * exactly as written, and renaming a field changes the key it reads.
	 */
	private String age;
	private String display_name;
	private String photo;
	private String race;
	private String skin;
	private String user_id;
	private String user_name;
	/**
	 * Public, and also reached through isSelect() and setSelect(), so both paths read and write
	 * the same flag; it starts false.
	 */
	public boolean isSelect;

	public String getAge() {
		return age;
	}

	public String getDisplay_name() {
		return display_name;
	}

	public String getPhoto() {
		return photo;
	}

	public String getRace() {
		return race;
	}

	public String getSkin() {
		return skin;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setRace(String race) {
		this.race = race;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public void setSkin(String skin) {
		this.skin = skin;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
