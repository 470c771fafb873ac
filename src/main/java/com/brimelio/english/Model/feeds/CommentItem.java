/*
 * Plain holder for one comment: ten String values plus a list of child_comments, each reached
 * through a getter and setter that read or write the field directly. Nothing is parsed, checked or
 * defaulted here, so any field never set stays null and callers must handle that.
 */
package com.brimelio.english.Model.feeds;

import java.util.ArrayList;

public class CommentItem {
    /**
     * Counts and flags such as liked_count and liked are kept as String, so any numeric or yes/no
     * use needs parsing by the caller, which must also cope with null or non-numeric text.
     */
    private String avatar_url, comment, display_name, id,
            liked, liked_count, time_ago, ttime, user_id, user_login;

    /**
     * Replies are child_comments objects, which hold no list of their own, so nesting stops one
     * level below this comment.
     */
    private ArrayList<child_comments> child_comments;

    public String getAvatar_url() {
        return avatar_url;
    }

    public ArrayList<child_comments> getChild_comments() {
        return child_comments;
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

    public String getLiked_count() {
        return liked_count;
    }

    public String getTime_ago() {
        return time_ago;
    }

    public String getTtime() {
        return ttime;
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

    public void setChild_comments(ArrayList<child_comments> child_comments) {
        this.child_comments = child_comments;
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

    public void setTtime(String ttime) {
        this.ttime = ttime;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }
}
