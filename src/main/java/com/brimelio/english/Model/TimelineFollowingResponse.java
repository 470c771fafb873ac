package com.brimelio.english.Model;

/**
 * Reply of action=timeline_followers_list.
 */
public class TimelineFollowingResponse {
}
