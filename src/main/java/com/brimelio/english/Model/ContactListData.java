/*
 * Holds one contact from a JSON reply, with display name, username, hometown, photo, status, a
 * mutual friend count and two user ids.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class ContactListData {


@SerializedName("displayname")
private String displayname;
/**
 * A primitive int, so when the key is missing the count reads 0, the same as a real count of zero.
 */
@SerializedName("mutual_friends_count")
private int mutual_friends_count;
@SerializedName("hometown")
private String hometown;
@SerializedName("photo")
private String photo;
@SerializedName("status")
private String status;
/**
 * userid and wp_user_id come from different keys and are stored separately, and neither is derived
 * from the other.
 */
@SerializedName("userid")
private String userid;
@SerializedName("username")
private String username;
@SerializedName("wp_user_id")
private String wp_user_id;

public String getDisplayname() {
return displayname;
}

public int getMutual_friends_count() {
return mutual_friends_count;
}

public String getHometown() {
return hometown;
}

public String getPhoto() {
return photo;
}

public String getStatus() {
return status;
}

public String getUserid() {
return userid;
}

public String getUsername() {
return username;
}

public String getWp_user_id() {
return wp_user_id;
}

public void setDisplayname(String displayname) {
this.displayname = displayname;
}

public void setMutual_friends_count(int mutual_friends_count) {
this.mutual_friends_count = mutual_friends_count;
}

public void setHometown(String hometown) {
this.hometown = hometown;
}

public void setPhoto(String photo) {
this.photo = photo;
}

public void setStatus(String status) {
this.status = status;
}

public void setUserid(String userid) {
this.userid = userid;
}

public void setUsername(String username) {
this.username = username;
}

public void setWp_user_id(String wp_user_id) {
this.wp_user_id = wp_user_id;
}


}
