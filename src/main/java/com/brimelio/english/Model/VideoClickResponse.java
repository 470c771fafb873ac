package com.brimelio.english.Model;

import ee.b_2;

/**
 * The response carries two separate link strings, "link" and "video_link". Nothing here relates
 * them, and either may be null.
 */
public class VideoClickResponse {

@b_2("link")
private String link;

@b_2("msg")
private String msg;

@b_2("video_link")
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
