/*
 * Robolectric tests of composing posts and stories in PostActivity against a local backend. Setup
 * starts the backend, signs in, stores the fetched profile in SharedPrefrences and launches
 * PostActivity, so each test begins on an empty composer. Tests drive the composer through its
 * helper screens: feeling, friend tagging, place search, date selection and image picking. These
 * screens are entered with AppRunner.follow, or their results are fed back with receiveResult.
 * Each test then checks both the UI afterwards and what the backend stored, read through direct
 * API calls. Failure cases stop the server before acting, and writeStory fills every field a story
 * needs before it is posted.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.Notification;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.Session.SharedPrefrences;

import ir.shahabazimi.instagrampicker.filter.FilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Writing a post or a story (PostActivity, with FeelingActivity, TagFriendActivity and the pickers), signed in as alice (as emma with no stored profile). */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

    private ApiInterface api;
    private PostActivity post;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
        SharedPrefrences prefrences = new SharedPrefrences(RuntimeEnvironment.getApplication());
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

        // After posting, the latest dialog is the success dialog. Its cross closes it and leads on
        // to MainActivity.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        done.findViewById(R.id.iv_cross).performClick();
        Activity next = AppRunner.follow(post, 2000);

        assertEquals(MainActivity.class, next.getClass());
        ViewPager pager = next.findViewById(R.id.viewpager);
        // The new post is looked for on the pager page that is current when the main screen opens.
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        String texts = "";
        // Polls up to 30 times, 200 ms apart (about 6 s), until the page's texts mention the new
        // post. The joined texts are kept for the failure message.
        for (int i = 0; i < 30 && !texts.contains("Tram 28"); i++) {
            AppRunner.idle(200);
            texts = String.join("\n", AppRunner.visibleTexts(community.getView()));
        }
        // Name, relative time and content must appear as consecutive lines, which checks their
        // order as well as their presence.
        assertTrue("Community shows " + texts, texts.contains("Alice Martin\njust now\nTram 28 at dawn, no queue #lisbon"));
    }

    @Test
    public void aPostThatNeverReachesTheServerShowsNoSuccessDialog() throws Exception {
        ((EditText) post.findViewById(R.id.et_content)).setText("Tram 28 at dawn, no queue #lisbon");
        // Stopping the server before the tap makes the post request fail.
        AppRunner.server.stop();
        post.findViewById(R.id.txt_post).performClick();
        AppRunner.idle(1500);

        // No dialog that is still showing may hold the success dialog's cross. The typed text must
        // also stay in the field.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shown.findViewById(R.id.iv_cross) != null);
        }
        assertEquals("Tram 28 at dawn, no queue #lisbon", ((EditText) post.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void aPostCarriesTheFeelingAndNotifiesTheTaggedFriend() throws Exception {
        post.findViewById(R.id.ll_feeling).performClick();
        Activity feeling = AppRunner.follow(post, 2000);
        GridView feelings = feeling.findViewById(R.id.listview);
        // Row 1 of the feelings grid is "excited". After it is tapped, the composer's feeling
        // label must show the same word.
        assertEquals("excited", ((TextView) feelings.getChildAt(1).findViewById(R.id.txtName)).getText().toString());
        feelings.getChildAt(1).performClick();

        post.findViewById(R.id.ll_tag_list).performClick();
        Activity tag = AppRunner.follow(post, 2000);
        ListView friends = tag.findViewById(R.id.listview);
        // The first friend row is identified by its first visible text before it is tapped.
        assertEquals("Bob Tan", AppRunner.visibleTexts(friends.getChildAt(0)).get(0));
        friends.getChildAt(0).performClick();
        // Gives the tag screen's result time to reach the composer before its labels are read.
        AppRunner.idle(300);

        assertEquals("excited", ((TextView) post.findViewById(R.id.txt_feel)).getText().toString());
        assertEquals("Bob Tan", ((TextView) post.findViewById(R.id.tv_tag_friend)).getText().toString());
        ((EditText) post.findViewById(R.id.et_content)).setText("Sardines at the market");
        post.findViewById(R.id.txt_post).performClick();
        AppRunner.idle(1000);

        // The newest timeline item is expected to be the post just made. Both its content and its
        // feeling are checked.
        DataItem newest = api.getFeedsNewTimeline("alice", "tok-alice", "1", "English").execute().body().getData().get(0);
        assertEquals("Sardines at the market", newest.getPost_content());
        assertEquals("excited", newest.getMessage_feeling());
        List<String> bobs = new ArrayList<>();
        // Collects the messages on the tagged friend's first page of notifications. The tag must
        // have produced one naming the poster.
        for (Notification n : api.getNotificationRequest("bob", "tok-bob", 1, "English").execute().body().getNotifications()) {
            bobs.add(n.getMessage());
        }
        assertTrue("bob's notifications " + bobs, bobs.contains("Alice Martin tagged you in a post"));
    }

    @Test
    public void aNetworkFailureWhilePickingAFeelingOrAFriendKeepsTheUserSignedIn() throws Exception {
        // The server is stopped before either helper screen opens, so their loads fail.
        AppRunner.server.stop();

        post.findViewById(R.id.ll_feeling).performClick();
        Activity feeling = AppRunner.follow(post, 2000);
        post.findViewById(R.id.ll_tag_list).performClick();
        Activity tag = AppRunner.follow(post, 2000);

        // Stored user data and two screens that are not finishing show that a failed request
        // neither signs the user out nor closes the screens.
        assertNotNull(new SharedPrefrences(RuntimeEnvironment.getApplication()).getUserData());
        assertFalse(feeling.isFinishing());
        assertFalse(tag.isFinishing());
    }

    @Test
    public void withNoStoredProfileTheStoriesRowComposerPostsAStory() throws Exception {
        // What LoginActivity leaves stored: its clearAllCache empties the profile, then the User is stored.
        new SharedPrefrences(RuntimeEnvironment.getApplication()).clearAllCache();
        // Signing in after the cache is cleared leaves a stored User but no stored profile, which
        // is the state this test needs.
        AppRunner.signIn("emma");
        // As emma's own avatar at the head of the stories row starts it.
        PostActivity story = AppRunner.launch(PostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra("create_stories", "1"));

        writeStory(story, "Rainy day at the Tate", "Museums");
        story.findViewById(R.id.txt_post).performClick();
        AppRunner.idle(1000);

        // The story is read back from the backend, and its first post must carry the text just
        // entered.
        assertEquals("Rainy day at the Tate", api.getUserAllSoreyViewResultList("emma", "tok-emma", "5").execute().body()
                .getData().getPost_data().get(0).getPost_content());
    }

    @Test
    public void aStoryShowsInTheStoriesRowAndOpensInTheStoryViewer() throws Exception {
        // Granted before the launch because the main screen opens the composer only with these
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewpager);
        View community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // Her own avatar at the head of the stories row opens the story composer.
        community.findViewById(R.id.user_profile_img).performClick();
        PostActivity story = (PostActivity) AppRunner.follow(main, 2000);

        // The picture: the picker's Next hands the picked picture to the filter screen, which answers in its place.
        story.findViewById(R.id.ll_picker).performClick();
        // The picker's request is kept so that the filter screen's result can be delivered against
        // that same request.
        ShadowActivity.IntentForResult picker = shadowOf(story).getNextStartedActivityForResult();
        // An 8×8 magenta PNG written to the cache dir serves as the picked picture. Its file URI
        // is what the filter screen receives as "uri".
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "marina.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FilterActivity filter = AppRunner.launch(FilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("uri", Uri.fromFile(png)));
        // Clicks every touchable Button labelled "Done" on the filter screen, which sets the
        // result read below.
        for (View v : filter.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "Done".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        // Hands the filter screen's result code and intent to the composer as the picker's answer.
        shadowOf(story).receiveResult(picker.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        // The text, then the place, the dates (today) and the plan, which a story requires.
        writeStory(story, "Evening walk by the river", "Temple hopping");
        // Polls up to 50 times at 100 ms (about 5 s) while the progress bar is shown, so that
        // posting is tapped only once it has gone.
        for (int i = 0; i < 50 && story.findViewById(R.id.progress_bar).isShown(); i++) {
            AppRunner.idle(100);
        }
        story.findViewById(R.id.txt_post).performClick();
        AppRunner.idle(1000);
        // Closing the success dialog leads back to the main screen, which is followed next.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cross).performClick();

        main = (MainActivity) AppRunner.follow(story, 2000);
        RecyclerView row = main.findViewById(R.id.profile_storey_Recycler);
        // Polls up to 50 times at 200 ms (about 10 s) until the stories row holds two entries.
        for (int i = 0; i < 50 && row.getAdapter().getItemCount() < 2; i++) {
            AppRunner.idle(200);
        }
        // Hers first, ahead of bob's.
        assertEquals(2, row.getAdapter().getItemCount());
        // The first entry's only visible text is the user name.
        assertEquals("[alice]", AppRunner.visibleTexts(row.getChildAt(0)).toString());
        row.getChildAt(0).findViewById(R.id.user_profile_img).performClick();
        StoryViewUIActivity viewer = (StoryViewUIActivity) AppRunner.follow(main, 2000);
        // Polls up to about 5 s until the viewer has added its story views.
        for (int i = 0; i < 50 && ((ViewGroup) viewer.findViewById(R.id.stories)).getChildCount() == 0; i++) {
            AppRunner.idle(100);
        }
        assertEquals("Alice Martin", ((TextView) viewer.findViewById(R.id.edtUser_post_time)).getText().toString());
        // One posted story yields exactly one story view.
        assertEquals(1, ((ViewGroup) viewer.findViewById(R.id.stories)).getChildCount());
    }

    /** Fills what a story requires: the text, then the place, the dates (today) and the plan. */
    private static void writeStory(PostActivity story, String text, String plan) throws Exception {
        ((EditText) story.findViewById(R.id.et_content)).setText(text);
        // The place search screen is entered from the composer, and its query below is set without
        // submitting.
        story.findViewById(R.id.ll_location).performClick();
        Activity search = AppRunner.follow(story, 2000);
        ((SearchView) search.findViewById(R.id.simpleSearchView)).setQuery("ba", false);
        ListView places = search.findViewById(R.id.listview);
        // Polls up to 30 times at 100 ms (about 3 s) until at least two places are listed, because
        // the second one is tapped.
        for (int i = 0; i < 30 && places.getChildCount() < 2; i++) {
            AppRunner.idle(100);
        }
        places.getChildAt(1).performClick();
        story.findViewById(R.id.ll_date).performClick();
        // The date request is captured and replayed. SelectDate is launched with the same intent,
        // its days button sets its result, and receiveResult hands that result back to the
        // composer.
        ShadowActivity.IntentForResult asked = shadowOf(story).getNextStartedActivityForResult();
        Activity dates = AppRunner.launch(SelectDate.class, asked.intent);
        dates.findViewById(R.id.daysButton).performClick();
        shadowOf(story).receiveResult(asked.intent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        ((EditText) story.findViewById(R.id.edittxt_other)).setText(plan);
    }
}
