/*
 * Drives the Video tab of MainActivity through VideoPlayerFragment. The @Before method starts the
 * backend and builds the shared api client. openVideoTab then signs a user in, selects the tab,
 * stores the fragment in videos and waits for its list to show rows. The texts helper polls a
 * dialog until an expected string appears. The trim helper completes a trimmer activity and feeds
 * its result back to the screen that started it. The tests cover commenting, replying, following a
 * video's author, and posting a new video through the picker, the trimmer and PostActivity, with
 * the backend checked afterwards.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.fragment.VideoPlayerFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gowtham.library.ui.ActVideoTrimmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The Video tab of MainActivity: commenting on a video, following its author, posting a video. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFragmentTest {

    /**
     * Built again before each test, after the backend starts, because each test reads backend
     * state through it.
     */
    private ApiInterface api;
    /**
     * Replaced by openVideoTab and again later in aPostedVideoShowsInTheVideoTab, so it always
     * refers to the last fetched tab fragment.
     */
    private VideoPlayerFragment videos;

    @Before
    public void startBackend() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
    }

    /** Signs in as the user and shows MainActivity's Video tab with its videos. */
    private void openVideoTab(String name) throws Exception {
        AppRunner.signIn(name);
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_video);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // getItem on the pager adapter gives the fragment at the current page. The selected item
        // is the Video tab, which is why the cast holds.
        videos = (VideoPlayerFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // Waits up to 50 × 200 ms until the list exists and has laid out at least one row.
        for (int i = 0; i < 50 && (videos.listDetailVideo == null || videos.listDetailVideo.getChildCount() == 0); i++) {
            AppRunner.idle(200);
        }
    }

    /**
     * Polls up to 50 × 200 ms for wanted to appear. It returns the last texts read whether or not
     * the text was found, so a failing assertion can print what was on screen.
     */
    private static List<String> texts(Dialog dialog, String wanted) {
        List<String> texts = AppRunner.visibleTexts(dialog.getWindow().getDecorView());
        for (int i = 0; i < 50 && !texts.contains(wanted); i++) {
            AppRunner.idle(200);
            texts = AppRunner.visibleTexts(dialog.getWindow().getDecorView());
        }
        return texts;
    }

    @Test
    public void commentingOnAVideoShowsTheCommentAndStoresIt() throws Exception {
        openVideoTab("alice");
        RecyclerView list = videos.listDetailVideo;
        View first = list.getChildAt(0);
        // The newest video is expected first, alice's tram video (post 4); the visible texts are
        // the failure message.
        assertTrue(AppRunner.visibleTexts(first).toString(), String.join("\n", AppRunner.visibleTexts(first)).contains("Riding the old tram"));
        first.findViewById(R.id.iv_comment).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        // "0 Comment" confirms that post 4 starts with no comments.
        assertTrue(texts(comments, "0 Comment").contains("0 Comment"));

        // In this tab the add-comment view is the EditText itself, so the text goes straight into
        // it.
        EditText field = comments.findViewById(R.id.tv_add_comment_main);
        field.performClick();
        field.setText("Lovely ride!");
        comments.findViewById(R.id.iv_send).performClick();

        List<String> after = texts(comments, "Lovely ride!");
        // The sheet must show both the new text and the updated count of "1 Comment".
        assertTrue(after.toString(), after.contains("Lovely ride!") && after.contains("1 Comment"));
        // The video (post 4) now holds the comment.
        assertEquals("Lovely ride!", api.getVideoComments("alice", "tok-alice", "4").execute().body().getComments().get(0).getComment());
    }

    @Test
    public void aReplyTypedUnderACommentIsPostedWithItsText() throws Exception {
        openVideoTab("alice");
        // The second video is dev's surf lesson (post 3), whose one comment (3) reads "Booking this!".
        videos.listDetailVideo.scrollToPosition(1);
        // Scrolling lets the second row be laid out, so findViewByPosition(1) returns it instead
        // of null.
        AppRunner.idle(500);
        View surf = videos.listDetailVideo.getLayoutManager().findViewByPosition(1);
        assertTrue(String.join("\n", AppRunner.visibleTexts(surf)).contains("Surf lesson in Kuta"));
        surf.findViewById(R.id.iv_comment).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        assertTrue(texts(comments, "Booking this!").contains("Booking this!"));

        AppRunner.replyUnderFirstComment(comments, "Which month?");

        assertEquals("Which month?", api.getVideoSubComments("alice", "tok-alice", "3", "3")
                .execute().body().getComments().get(0).getSubComment().get(0).getComment());
    }

    @Test
    public void followingAVideosAuthorFromTheVideo() throws Exception {
        // carla follows nobody; the newest video is alice's.
        openVideoTab("carla");
        View first = videos.listDetailVideo.getChildAt(0);
        TextView follow = first.findViewById(R.id.tv_follow);
        assertEquals("Follow", follow.getText().toString());

        ShadowToast.reset();
        follow.performClick();
        // Follow calls the backend and then shows a toast, so the wait is for any toast: up to 100
        // × 100 ms.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            AppRunner.idle(100);
        }

        assertEquals("Following", follow.getText().toString());
        assertEquals("Followed successfully.", ShadowToast.getTextOfLatestToast());
        // Reads back the first video of page "1" of carla's video list, which the test expects to
        // report the follow status "Follow".
        VideoResponseModel.DataVideo tram = api.video_list("carla", "tok-carla", "1").execute().body().getDataVideos().get(0);
        assertEquals("Follow", tram.getFollow_status());
    }

    /** Runs the trimmer that the screen starts and hands its clip back. */
    private static void trim(Activity from) {
        // Takes the intent of the most recent startActivityForResult from the screen. It launches
        // the trimmer with that intent and returns the trimmer's result code and data to the
        // screen as its activity result.
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity trimmer = AppRunner.launch(ActVideoTrimmer.class, asked);
        shadowOf(from).receiveResult(asked, shadowOf(trimmer).getResultCode(), shadowOf(trimmer).getResultIntent());
    }

    @Test
    public void aPostedVideoShowsInTheVideoTab() throws Exception {
        // Granted up front so that the picker and PostActivity find the camera and storage
        // permissions already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openVideoTab("alice");
        // Stored as the profile screens store it once her profile has loaded; PostActivity writes into it.
        new SharedPrefrences(RuntimeEnvironment.getApplication()).setProfileData(api.getProfileDetails("alice", "tok-alice").execute().body());
        // The first tap asks for the permissions, the second opens the video picker.
        videos.fb_video.performClick();
        videos.fb_video.performClick();
        Activity picker = AppRunner.follow(videos.getActivity(), 2000);
        picker.findViewById(R.id.btn_video_picker_gallery).performClick();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "harbour.mp4");
        // Writes a short byte sequence to the cache file that the gallery result points to.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        // Answers the picker's gallery request with RESULT_OK and the file URI of the clip.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        trim(picker);
        // The post screen trims the clip it is handed once more, then uploads it.
        PostActivity post = (PostActivity) AppRunner.follow(picker, 2000);
        trim(post);
        // Waits up to 50 × 100 ms for PostActivity's progress bar to hide before filling in the
        // post.
        for (int i = 0; i < 50 && post.findViewById(R.id.progress_bar).isShown(); i++) {
            AppRunner.idle(100);
        }
        ((EditText) post.findViewById(R.id.et_content)).setText("Harbour lights at dusk");
        post.findViewById(R.id.txt_post).performClick();
        AppRunner.idle(1000);
        // Closing the dialog shown after posting leads back to MainActivity, which the follow
        // below waits for.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cross).performClick();

        MainActivity main = (MainActivity) AppRunner.follow(post, 2000);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_video);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The tab is selected again on the new MainActivity, and videos now points at its
        // fragment.
        videos = (VideoPlayerFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The tab shows the list it keeps; pulling it down loads it afresh. The pull ends in a spinner
        // animation that calls the refresh listener, and animations do not run here, so the listener is called.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(videos.refreshLayout_video, "mListener")).onRefresh();
        RecyclerView list = videos.listDetailVideo;
        // Waits up to 50 × 200 ms for at least three items, meaning the new video has joined the
        // refreshed list.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 3; i++) {
            AppRunner.idle(200);
        }
        // Newest first: hers heads the list, above the video she watched last, where the tab reopens.
        list.scrollToPosition(0);
        AppRunner.idle(500);
        String first = String.join("\n", AppRunner.visibleTexts(list.getChildAt(0)));
        // The joined texts are used as the failure message.
        assertTrue(first, first.contains("Harbour lights at dusk"));
    }
}
