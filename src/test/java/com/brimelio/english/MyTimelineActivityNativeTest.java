/*
 * Drives MyTimelineActivityNative for user id "4" (dev) with alice signed in, against a seeded
 * backend. Each test starts in signIn, which seeds the backend, builds an ApiInterface for direct
 * calls and signs alice in. Tests use api both to set up state (dev's uploads, likes, alice's
 * privacy) and to read the backend's answer after a tap on the screen. openDev launches the screen
 * and waits for dev's name, so view lookups run against a loaded header. Paging tests stack a
 * second timeline for bob over dev's and then check that dev's screen still loads only his data.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ImgVidNativeAdapter;
import com.brimelio.english.Adapter.MyPostNativeAdapter;
import com.brimelio.english.Model.profile.UserProfile;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserAttachment;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserPosts;
import com.brimelio.english.fragment.MyPostNativeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Another user's timeline (dev, a seller), seen by alice: connect, follow and report. */
@RunWith(RobolectricTestRunner.class)
public class MyTimelineActivityNativeTest {

    /**
     * Built in signIn from APIClient for the application context, after the backend has been
     * seeded.
     */
    private ApiInterface api;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
    }

    /** Opens dev's timeline as the app's notification and chat paths do, and waits for his name. */
    private MyTimelineActivityNative openDev() {
        // The "userID" extra "4" picks dev. The loop polls up to 50 rounds of 200 ms, about 10
        // seconds, and returns the screen even if the name never appeared, leaving the caller's
        // asserts to fail.
        MyTimelineActivityNative timeline = AppRunner.launch(MyTimelineActivityNative.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTimelineActivityNative.class).putExtra("userID", "4"));
        for (int i = 0; i < 50 && !AppRunner.visibleTexts(timeline.getWindow().getDecorView()).contains("Dev Patel"); i++) {
            AppRunner.idle(200);
        }
        return timeline;
    }

    /**
     * Reads dev's profile as alice sees it straight from the backend, so a flag changed by a tap
     * is checked apart from the screen's labels.
     */
    private UserProfile devAsSeenByAlice() throws Exception {
        return api.getProfileDetailsTimeline("alice", "tok-alice", "4").execute().body();
    }

    @Test
    public void connectSendsAConnectionRequest() throws Exception {
        MyTimelineActivityNative timeline = openDev();
        TextView connect = timeline.findViewById(R.id.tv_connect_btn);
        assertEquals("Connect", connect.getText().toString());

        // The tap goes to the li_connect container while the label read is tv_connect_btn. After
        // the request both the label and the backend's connection flag must have changed.
        timeline.findViewById(R.id.li_connect).performClick();
        AppRunner.idle(1500);

        assertEquals("Request Sent", connect.getText().toString());
        assertEquals("2", devAsSeenByAlice().getConnectionFlag());
    }

    @Test
    public void followSellerFollowsHim() throws Exception {
        // Sets the follow state through the API before the screen opens, so the screen's first
        // load already reflects it and the follow button starts visible.
        api.requestToPersonFollow("alice", "tok-alice", "4", "0").execute();
        MyTimelineActivityNative timeline = openDev();
        View follow = timeline.findViewById(R.id.btn_follow_seller);
        assertEquals(View.VISIBLE, follow.getVisibility());

        follow.performClick();
        AppRunner.idle(1500);

        // The button hides once the follow succeeds, and the backend then reports follow status
        // "1".
        assertEquals(View.GONE, follow.getVisibility());
        assertEquals("1", devAsSeenByAlice().getFollowStatus());
    }

    @Test
    public void theFollowLabelShowsTheBackendsStateFromTheStart() throws Exception {
        // Same setup as the follow test, but here only the first label the screen shows is
        // checked, not a tap.
        api.requestToPersonFollow("alice", "tok-alice", "4", "0").execute();
        MyTimelineActivityNative timeline = openDev();
        TextView follow = timeline.findViewById(R.id.tv_follow_btn);
        // The label starts empty until the profile reply fills it, so this waits for any text, up
        // to 50 rounds of 100 ms.
        for (int i = 0; i < 50 && follow.getText().length() == 0; i++) {
            AppRunner.idle(100);
        }

        assertEquals("Follow", follow.getText().toString());
    }

    @Test
    public void aPhotoPostEndingInAYoutubeShortLinkPrefixShowsOnTheTimeline() throws Exception {
        // Dev posts a photo as the post screen sends it: the upload first, then the post naming it.
        Map<String, RequestBody> login = new HashMap<>();
        // Every form field goes as a text/plain part. The upload takes the file part plus this
        // login map, and its reply supplies the attachment id used by the post.
        login.put("username", text("dev"));
        login.put("token", text("tok-dev"));
        Integer photo = api.uploadImageVideo(MultipartBody.Part.createFormData("photo_or_video", "beach.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'})), login).execute().body().getAttachmentId();
        // The content ends in a bare short-link prefix with nothing after it; the timeline must
        // still show it as written.
        String content = "More clips of the season on https://youtu.be/";
        // The post map copies login so the upload's map is left unchanged.
        Map<String, RequestBody> post = new HashMap<>(login);
        post.put("post_content", text(content));
        post.put("attachment[]", text(String.valueOf(photo)));
        api.getUpdateProfileImageResponse(post).execute();

        MyTimelineActivityNative timeline = openDev();
        View root = timeline.getWindow().getDecorView();
        // Polls up to 20 rounds of 200 ms; the assert after repeats the check so a timeout fails
        // on its own line.
        for (int i = 0; i < 20 && !AppRunner.visibleTexts(root).contains(content); i++) {
            AppRunner.idle(200);
        }

        assertTrue(AppRunner.visibleTexts(root).contains(content));
    }

    /** Dev posts count photos, each uploaded first and then posted as the post screen sends it. */
    private void devPostsPhotos(int count) throws Exception {
        // Each post carries one attachment and no post_content, so count calls add count photo
        // posts to dev's timeline. The tests use 20 and 11 so that scrolling to the end asks for a
        // further page.
        Map<String, RequestBody> login = new HashMap<>();
        login.put("username", text("dev"));
        login.put("token", text("tok-dev"));
        for (int i = 0; i < count; i++) {
            // The file name changes with i, so each upload is a separate file.
            Integer photo = api.uploadImageVideo(MultipartBody.Part.createFormData("photo_or_video", "beach" + i + ".png",
                    RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'})), login).execute().body().getAttachmentId();
            Map<String, RequestBody> post = new HashMap<>(login);
            post.put("attachment[]", text(String.valueOf(photo)));
            api.getUpdateProfileImageResponse(post).execute();
        }
    }

    /** Opens bob's timeline over dev's, as a second timeline screen. */
    private void openBob() {
        // Launches a second timeline for user id "2" (bob) without finishing dev's screen, then
        // idles 1.5 s so bob's loads finish before dev's screen is scrolled.
        AppRunner.launch(MyTimelineActivityNative.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTimelineActivityNative.class).putExtra("userID", "2"));
        AppRunner.idle(1500);
    }

    @Test
    public void devsNextPageOfPhotosStaysHisAfterBobsTimelineIsOpened() throws Exception {
        devPostsPhotos(20);
        MyTimelineActivityNative timeline = openDev();
        openBob();

        RecyclerView grid = timeline.findViewById(R.id.rv_img_vid);
        // Scrolling to the last item is what makes dev's grid ask for its next page.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        AppRunner.idle(1500);

        // Scrolling to the end asks for dev's next page; Bob's one picture is his story's.
        for (TimelineUserAttachment.UserPhotos photo : ((ImgVidNativeAdapter) grid.getAdapter()).userPhotos) {
            // Bob's story image would only appear if the next page was fetched for bob; every
            // photo must be another.
            assertFalse(photo.getGuid().endsWith("story-marina.png"));
        }
    }

    @Test
    public void devsNextPageOfPostsStaysHisAfterBobsTimelineIsOpened() throws Exception {
        devPostsPhotos(11);
        MyTimelineActivityNative timeline = openDev();
        openBob();

        ((ViewPager) timeline.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 of the ViewPager is the post tab. After its last row is shown and the further
        // page loads, every post must have author id "4".
        RecyclerView posts = timeline.findViewById(R.id.rv_my_post);
        posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
        AppRunner.idle(1500);

        for (TimelineUserPosts.UserPosts post : ((MyPostNativeAdapter) posts.getAdapter()).postDataList) {
            assertEquals("4", post.getAuthorId());
        }
    }

    @Test
    public void makingAPhotoTheCoverKeepsEachPhotoOnceInTheGrid() throws Exception {
        // Signed in as dev, so the photo menu is on his own photos and the later API read uses his
        // credentials.
        AppRunner.signIn("dev");
        MyTimelineActivityNative timeline = openDev();
        RecyclerView grid = timeline.findViewById(R.id.rv_img_vid);
        ImgVidNativeAdapter adapter = (ImgVidNativeAdapter) grid.getAdapter();
        assertTrue(adapter.getItemCount() > 0);

        // Dev opens his first photo and picks "Make Cover Image" from its menu.
        adapter.openPopup(timeline, adapter.userPhotos.get(0), 0);
        // The first photo's popup is a dialog whose tv_option opens a PopupMenu. Its item 0 is
        // taken as Make Cover Image and is fired through the Robolectric shadow's listener, not a
        // real tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        AppRunner.idle(2000);

        // The grid is reloaded from the first page, which takes the place of what it showed.
        assertEquals("Uploaded", ShadowToast.getTextOfLatestToast());
        // Compares ids in order with the first page fetched directly. A photo shown twice, or one
        // left over from the earlier grid, makes the lists differ.
        assertEquals(ids(api.getTimelineDataAttachments("dev", "tok-dev", "4", "0").blockingFirst().getUserPhotos()),
                ids(((ImgVidNativeAdapter) grid.getAdapter()).userPhotos));
    }

    /**
     * Keeps order and duplicates, so list equality checks both which photos appear and how often.
     */
    private static List<String> ids(List<TimelineUserAttachment.UserPhotos> photos) {
        List<String> ids = new ArrayList<>();
        for (TimelineUserAttachment.UserPhotos photo : photos) {
            ids.add(photo.getID());
        }
        return ids;
    }

    @Test
    public void aPrivateAccountKeepsThePostsHiddenWhenAPageOfPostsArrivesAfterThePrivacyReply() throws Exception {
        // The post tab asks for the signed-in user's privacy setting: alice makes her account private.
        api.PrivacySettingsDataPost("alice", "tok-alice", "", "", "private", "", "", "", "", "").execute();
        // Alice's own setting was made private above. The post tab asks for the signed-in user's
        // setting, so after one second the post list is hidden.
        MyTimelineActivityNative timeline = openDev();
        ((ViewPager) timeline.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppRunner.idle(1000);
        RecyclerView posts = timeline.findViewById(R.id.rv_my_post);
        assertEquals(View.GONE, posts.getVisibility());

        // A page of dev's posts is answered after the privacy reply.
        MyPostNativeFragment tab = FragmentManager.findFragment(posts);
        // findFragment gets the post tab that owns the list. A page is then fed straight into
        // loadDataUserPosts, as a reply landing after the privacy reply would be, and the list
        // must stay GONE.
        tab.loadDataUserPosts(api.getTimelineDataUserPosts("alice", "tok-alice", "4", "0").blockingFirst());

        assertEquals(View.GONE, posts.getVisibility());
    }

    /**
     * Wraps a string as a text/plain request body, the form the upload and post calls here take
     * for each field.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Test
    public void turningTheScreenKeepsTheTimelineOpen() {
        MyTimelineActivityNative timeline = openDev();

        // recreate destroys this instance and builds a new one. An exception while rebuilding the
        // photo and post tabs would fail the test before the check.
        timeline.recreate();
        AppRunner.idle(1500);

        // The old screen is gone and its photo and post tabs were made again without a crash.
        assertTrue(timeline.isDestroyed());
    }

    @Test
    public void reportFromUserActionsFilesTheReport() {
        MyTimelineActivityNative timeline = openDev();
        // li_user_action reveals the actions, whose view_report_btn opens the report dialog; the
        // latest dialog is that one.
        timeline.findViewById(R.id.li_user_action).performClick();
        timeline.findViewById(R.id.view_report_btn).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((RadioButton) dialog.findViewById(R.id.rb_report_spam)).setChecked(true);
        // Submitting with the spam reason checked must file the report and show its toast.
        dialog.findViewById(R.id.tv_submit).performClick();
        AppRunner.idle(1500);

        assertEquals("User reported successfully", ShadowToast.getTextOfLatestToast());
    }

    /** The row of dev's surf video (post 3) on his timeline's post tab, scrolled into view once it has loaded. */
    private View surfPostRow(MyTimelineActivityNative timeline) {
        ((ViewPager) timeline.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Each round re-reads the adapter's list, which may still be null before the first page
        // arrives. The id is compared as a string via String.valueOf.
        for (int i = 0; i < 50; i++) {
            AppRunner.idle(200);
            RecyclerView posts = timeline.findViewById(R.id.rv_my_post);
            List<TimelineUserPosts.UserPosts> list = ((MyPostNativeAdapter) posts.getAdapter()).postDataList;
            for (int j = 0; list != null && j < list.size(); j++) {
                if ("3".equals(String.valueOf(list.get(j).getID()))) {
                    // Scrolling first makes the row bound, so findViewHolderForAdapterPosition
                    // returns a holder and not null.
                    posts.scrollToPosition(j);
                    AppRunner.idle(500);
                    return posts.findViewHolderForAdapterPosition(j).itemView;
                }
            }
        }
        throw new AssertionError("dev's surf post did not show");
    }

    @Test
    public void aPostShowsItsOneWordLocationAndCountsTheNamedLikerOutOfTheOthers() throws Exception {
        // Alice liked the post in the seed; Bob likes it too and is then the liker named.
        api.likePost("bob", "tok-bob", "3").execute();

        View row = surfPostRow(openDev());

        // The location is checked as shown on the row, a single word.
        assertEquals("Bali", ((TextView) row.findViewById(R.id.userLocation)).getText().toString());
        // The seeded like by alice plus bob's new one make two likers: bob is the one named, and
        // the other is counted as 1.
        assertEquals("Liked by Bob Tan and 1 others", ((TextView) row.findViewById(R.id.like_count_view)).getText().toString());
    }

    @Test
    public void aDownloadedVideoIsSharedAsAContentUriTheChosenAppMayRead() throws Exception {
        MyTimelineActivityNative timeline = openDev();
        RecyclerView grid = timeline.findViewById(R.id.rv_img_vid);
        ImgVidNativeAdapter adapter = (ImgVidNativeAdapter) grid.getAdapter();
        String video = null;
        // Keeps the last attachment whose guid ends in .mp4; video stays null if none does.
        for (TimelineUserAttachment.UserPhotos photo : adapter.userPhotos) {
            video = photo.getGuid().endsWith(".mp4") ? photo.getGuid() : video;
        }

        // downloadFile ends by starting a chooser. nextStarted waits up to 10 s for it, and its
        // EXTRA_INTENT holds the share intent itself.
        adapter.downloadFile(video, "Surf at Kuta");

        // A file:// stream throws FileUriExposedException on Android 7 and later; the provider's URI is readable.
        Intent share = AppRunner.nextStarted(timeline, 10000).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme and the read-grant flag are both needed for the chosen app to open the
        // file. Opening the stream through this activity's resolver shows the URI resolves.
        assertEquals("content", stream.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        timeline.getContentResolver().openInputStream(stream).close();
    }
}
