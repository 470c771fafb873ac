/*
 * Carries one chat message between Gson and the screens: each private field is bound to the JSON
 * key written in its @SerializedName, and a key the reply omits leaves its field null. Every value
 * stays a String, including unread and date, so callers parse or compare text themselves.
 * Serializable lets a whole message travel through Java serialization, but no serialVersionUID is
 * declared, so the JVM derives one from the class shape; adding, removing or retyping a field
 * makes earlier serialized copies unreadable.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One chat message.
 */
public class Message implements Serializable {

    /**
     * Only readable from outside; Gson fills it by reflection, which needs no setter.
     */
    @SerializedName("chat_message_id")
    private String chat_message_id;

    @SerializedName("member_userid")
    private String member_userid;

    @SerializedName("wp_user_id")
    private String wp_user_id;

    @SerializedName("uname")
    private String uname;

    @SerializedName("photo")
    private String photo;

    @SerializedName("message")
    private String message;

    @SerializedName("date")
    private String date;

    @SerializedName("type")
    private String type;

    /**
     * Kept as text, so an unread check compares strings and must guard the null an absent key
     * leaves.
     */
    @SerializedName("unread")
    private String unread;

    @SerializedName("profile_status")
    private String profile_status;

    /**
     * Bound to a key literally named string, separate from the message text above.
     */
    @SerializedName("string")
    private String string;

    public String getChat_message_id() {
        return chat_message_id;
    }

    public String getMember_userid() {
        return member_userid;
    }

    public void setMember_userid(String member_userid) {
        this.member_userid = member_userid;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getProfile_status() {
        return profile_status;
    }

    public void setProfile_status(String profile_status) {
        this.profile_status = profile_status;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
