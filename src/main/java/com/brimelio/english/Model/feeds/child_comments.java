/*
 * Plain holder for a reply stored in a CommentItem's list: nine String values with direct getters
 * and setters and no checks, so unset values are null.
 */
package com.brimelio.english.Model.feeds;

public class child_comments {
    /**
     * Same field set as CommentItem except ttime, and with no list of further replies, so a reply
     * cannot carry children of its own.
     */
    private String avatar_url,comment,display_name,id,user_id,user_login,liked,liked_count,time_ago;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getComment() {
        return comment;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getId() {
        return id;
    }

    public String getLiked() {
        return liked;
    }

    /**
     * liked_count is a String, so callers must parse it and handle null or non-numeric text before
     * treating it as a number.
     */
    public String getLiked_count() {
        return liked_count;
    }

    public String getTime_ago() {
        return time_ago;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_login() {
        return user_login;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setLiked_count(String liked_count) {
        this.liked_count = liked_count;
    }

    public void setTime_ago(String time_ago) {
        this.time_ago = time_ago;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }
}
