/*
 * Holds a video-click reply with msg and two separate URL strings, link and video_link. Nothing
 * here chooses between them, so callers decide which one to use.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class VideoClickResponse {

@SerializedName("link")
private String link;

@SerializedName("msg")
private String msg;

@SerializedName("video_link")
private String video_link;

public String getLink() {
        return link;
        }

public void setLink(String link) {
        this.link = link;
        }

public String getMsg() {
        return msg;
        }

public void setMsg(String msg) {
        this.msg = msg;
        }

public String getVideo_link() {
        return video_link;
        }

public void setVideo_link(String video_link) {
        this.video_link = video_link;
        }

}
