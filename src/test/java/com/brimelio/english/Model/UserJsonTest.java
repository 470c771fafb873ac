package com.brimelio.english.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * Reads models from JSON shaped like the backend's replies, as Retrofit's Gson converter does.
 */
public class UserJsonTest {

    private final Gson gson = new Gson();

    @Test
    public void loginReplyFillsUser() {
        String json = "{\"userid\":\"12\",\"wp_user_id\":\"340\",\"username\":\"ana@example.org\","
                + "\"uname\":\"Ana\",\"token\":\"t-1\",\"photo\":\"http://h/p.jpg\","
                + "\"app_location_access\":\"1\",\"photo_status\":\"0\",\"active\":\"1\","
                + "\"first_login\":true,\"post_count\":3,\"profile_completeness\":62.5,"
                + "\"language\":\"English\",\"coordiantes\":\"1.5,2.5\",\"img_data\":{\"bm25\":\"http://h/s.jpg\"}}";

        User user = gson.fromJson(json, User.class);

        assertEquals("12", user.getUserid());
        assertEquals("340", user.getWpuserid());
        assertEquals("ana@example.org", user.getUsername());
        assertEquals("t-1", user.getToken());
        assertEquals("1", user.getApp_location_access());
        assertTrue(user.isFirst_login());
        assertFalse(user.isSelected());
        assertEquals(3, user.getPost_count());
        assertEquals(62.5f, user.getProfileCompleteness(), 0f);
        assertEquals("1.5,2.5", user.getCoordiantes());
        assertEquals("http://h/s.jpg", user.getImgData().getBm25());
    }

    @Test
    public void videoListReplyFillsNestedItems() {
        String json = "{\"data\":[{\"ID\":\"77\",\"post_author\":\"340\",\"user_name\":\"ana\","
                + "\"comment_count\":4,\"follow_status\":\"Unfollow\","
                + "\"meta\":{\"attachment_url\":\"http://h/v.mp4\",\"like_count\":\"9\",\"liked\":\"1\"},"
                + "\"comments\":[{\"id\":\"5\",\"user_id\":\"340\",\"display_name\":\"Ana\",\"comment\":\"hi\"}]}]}";

        VideoResponseModel reply = gson.fromJson(json, VideoResponseModel.class);

        assertEquals(1, reply.getDataVideos().size());
        VideoResponseModel.DataVideo video = reply.getDataVideos().get(0);
        assertEquals("77", video.getID());
        assertEquals("340", video.getPostAuthor());
        assertEquals("ana", video.getUsername());
        assertEquals(4, video.getCommentCount());
        assertEquals("http://h/v.mp4", video.metaVideo.getAttachmentUrl());
        assertEquals("9", video.getMetaVideo().getLikeCount());
        assertEquals("hi", video.getComments().get(0).getComment());
        assertEquals("Ana", video.getComments().get(0).getDisplayName());
    }
}
