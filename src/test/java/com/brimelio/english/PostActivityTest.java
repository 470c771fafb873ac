package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.Notification;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.Session.SharedPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Writing a post (PostActivity, with FeelingActivity and TagFriendActivity), signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

    private ApiInterface api;
    private PostActivity post;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        User alice = api.doLogin("alice", "alice123").execute().body();
        SharedPrefrences prefrences = new SharedPrefrences(RuntimeEnvironment.getApplication());
        prefrences.setUserData(alice);
        // Stored as the profile screens store it once alice's profile has loaded; PostActivity
        // writes the name it fetches into this stored profile.
        prefrences.setProfileData(api.getProfileDetails("alice", "tok-alice").execute().body());
        // As MainActivity starts it once the camera and storage permissions are granted.
        post = AppRunner.launch(PostActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostActivity.class));
    }

    @Test
    public void aTextPostShowsInTheCommunityFeed() throws Exception {
        ((EditText) post.findViewById(R.id.et_content)).setText("Tram 28 at dawn, no queue #lisbon");
        post.findViewById(R.id.txt_post).performClick();
        AppRunner.idle(1000);

        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        done.findViewById(R.id.iv_cross).performClick();
        Activity next = AppRunner.follow(post, 2000);

        assertEquals(MainActivity.class, next.getClass());
        ViewPager pager = next.findViewById(R.id.viewpager);
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        String texts = "";
        for (int i = 0; i < 30 && !texts.contains("Tram 28"); i++) {
            AppRunner.idle(200);
            texts = String.join("\n", AppRunner.visibleTexts(community.getView()));
        }
        assertTrue("Community shows " + texts, texts.contains("Alice Martin\njust now\nTram 28 at dawn, no queue #lisbon"));
    }

    @Test
    public void aPostCarriesTheFeelingAndNotifiesTheTaggedFriend() throws Exception {
        post.findViewById(R.id.ll_feeling).performClick();
        Activity feeling = AppRunner.follow(post, 2000);
        GridView feelings = feeling.findViewById(R.id.listview);
        assertEquals("excited", ((TextView) feelings.getChildAt(1).findViewById(R.id.txtName)).getText().toString());
        feelings.getChildAt(1).performClick();

        post.findViewById(R.id.ll_tag_list).performClick();
        Activity tag = AppRunner.follow(post, 2000);
        ListView friends = tag.findViewById(R.id.listview);
        assertEquals("Bob Tan", AppRunner.visibleTexts(friends.getChildAt(0)).get(0));
        friends.getChildAt(0).performClick();
        AppRunner.idle(300);

        assertEquals("excited", ((TextView) post.findViewById(R.id.txt_feel)).getText().toString());
        assertEquals("Bob Tan", ((TextView) post.findViewById(R.id.tv_tag_friend)).getText().toString());
        ((EditText) post.findViewById(R.id.et_content)).setText("Sardines at the market");
        post.findViewById(R.id.txt_post).performClick();
        AppRunner.idle(1000);

        DataItem newest = api.getFeedsNewTimeline("alice", "tok-alice", "1", "English").execute().body().getData().get(0);
        assertEquals("Sardines at the market", newest.getPost_content());
        assertEquals("excited", newest.getMessage_feeling());
        List<String> bobs = new ArrayList<>();
        for (Notification n : api.getNotificationRequest("bob", "tok-bob", 1, "English").execute().body().getNotifications()) {
            bobs.add(n.getMessage());
        }
        assertTrue("bob's notifications " + bobs, bobs.contains("Alice Martin tagged you in a post"));
    }
}
