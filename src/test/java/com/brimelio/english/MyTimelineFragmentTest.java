/*
 * Exercises the signed-in user's own timeline, reached as the Timeline tab of MainActivity, with
 * dev signed in before each test. openTimeline selects that tab, takes the current page's fragment
 * from the ViewPager's FragmentPagerAdapter and waits for dev's name. Tests arrange state through
 * api calls, then check the fragment's views and the backend's replies. They cover profile
 * completeness, post display, removing the profile photo, refresh after posting, share counts and
 * links, and sharing a downloaded video.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ImgVidAdapter;
import com.brimelio.english.Adapter.MyPostAdapter;
import com.brimelio.english.Model.TimelineImageResponse;
import com.brimelio.english.Model.TimelineResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The own timeline (MainActivity's Timeline tab), signed in as dev. */
@RunWith(RobolectricTestRunner.class)
public class MyTimelineFragmentTest {

    private ApiInterface api;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("dev");
    }

    /** Taps the Timeline tab and waits until the timeline shows dev's name. */
    private Fragment openTimeline() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_timeline);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The fragment comes from the adapter's getItem for the current position. The loop below
        // also waits while its view is null, up to 50 rounds of 200 ms.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        for (int i = 0; i < 50 && (page.getView() == null || !AppRunner.visibleTexts(page.getView()).contains("Dev Patel")); i++) {
            AppRunner.idle(200);
        }
        return page;
    }

    @Test
    public void showsProfileCompletenessAsAPercent() throws Exception {
        // Dev empties his hobby, as the edit screen sends it: 13 of the 14 counted fields stay filled.
        api.editProfile(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                "{\"username\":\"dev\",\"token\":\"tok-dev\",\"hobby\":\"\"}")).execute();

        List<String> texts = AppRunner.visibleTexts(openTimeline().getView());

        // With 13 of 14 fields filled, 13/14 is 92.86 percent, shown as 93. The expected string
        // has two spaces before "Completed".
        assertTrue(texts.toString(), texts.contains("93 %  Completed"));
    }

    @Test
    public void aPhotoPostEndingInAYoutubeShortLinkPrefixShowsOnTheTimeline() throws Exception {
        // Dev posts a photo as the post screen sends it: the upload first, then the post naming it.
        String content = "Kuta at dawn, the clip is on https://youtu.be/";
        AppRunner.postPhoto("dev", "kuta.png", content, null);

        // The timeline is opened only after posting, so its first load already includes the new
        // post.
        List<String> texts = AppRunner.visibleTexts(openTimeline().getView());

        assertTrue(texts.toString(), texts.contains(content));
    }

    @Test
    public void removingTheProfilePhotoClearsIt() throws Exception {
        Fragment page = openTimeline();
        // Tapping the profile photo opens the photo popup. The remove item must be visible before
        // its listener is fired through the shadow.
        page.getView().findViewById(R.id.cv_profile).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem remove = menu.getMenu().findItem(R.id.nv_remove);
        assertTrue(remove.isVisible());

        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(remove);
        AppRunner.idle(1500);

        assertEquals("Profile Picture Removed", ShadowToast.getTextOfLatestToast());
        // A user without a photo is answered with the default avatar.
        assertEquals("https://www.travel-site.example/English/wp-content/plugins/ultimate-member/assets/img/default_avatar.jpg",
                api.getProfileDetails("dev", "tok-dev").execute().body().getPhoto());
    }

    /** The row of post id on the timeline's post tab, scrolled into view. */
    private View postRow(Fragment page, String id) {
        ((ViewPager) page.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        // Switches to the post tab (page 1) and waits once for 500 ms. There is no retry, so
        // postDataList must be loaded by then.
        AppRunner.idle(500);
        RecyclerView posts = page.getView().findViewById(R.id.rv_my_post);
        List<TimelineResponse.TimelineData.TimelinePost> list = ((MyPostAdapter) posts.getAdapter()).postDataList;
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getID())) {
                posts.scrollToPosition(i);
                AppRunner.idle(500);
                // Scrolling first binds the row, so a holder exists for the index found.
                return posts.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("post " + id + " did not show");
    }

    @Test
    public void aNewPostShowsOnThePostTabOnReturnFromThePostScreen() throws Exception {
        Fragment page = openTimeline();
        ((ViewPager) page.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        AppRunner.idle(500);

        // Dev posts on the post screen, which returns to the timeline with request code 202.
        api.getPostFeed("dev", "tok-dev", "Ferry to Gili at noon.", "", "").execute();
        // Calls onActivityResult directly with request code 202 and RESULT_OK, as the post
        // screen's return does. The fragment must then reload its posts so the new content appears
        // in postDataList.
        page.onActivityResult(202, Activity.RESULT_OK, null);
        AppRunner.idle(1500);

        RecyclerView posts = page.getView().findViewById(R.id.rv_my_post);
        List<String> contents = new ArrayList<>();
        for (TimelineResponse.TimelineData.TimelinePost post : ((MyPostAdapter) posts.getAdapter()).postDataList) {
            contents.add(post.getPostContent());
        }
        assertTrue(contents.toString(), contents.contains("Ferry to Gili at noon."));
    }

    @Test
    public void sharingAPostCountsOneMoreShare() throws Exception {
        // Bob has shared dev's beach clean-up once.
        api.getShareRecordDataAPI("bob", "tok-bob", "7", "app_share").execute();
        Fragment page = openTimeline();
        View row = postRow(page, "7");

        row.findViewById(R.id.shareView).performClick();

        // Bob's earlier share plus dev's tap make 2. check_count_view turning visible marks the
        // post as shared by this user.
        assertEquals("2 Shares", ((TextView) row.findViewById(R.id.share_count_tv)).getText().toString().trim());
        assertEquals(View.VISIBLE, row.findViewById(R.id.check_count_view).getVisibility());
        // The photo is fetched and stored, then shared with the post's link through a chooser.
        Intent chooser = AppRunner.nextStarted(page.getActivity(), 10000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://postlinks.example/shortnativepostid=7",
                Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT).trim()).getQueryParameter("link"));
    }

    @Test
    public void aDownloadedVideoIsSharedAsAContentUriTheChosenAppMayRead() throws Exception {
        Fragment page = openTimeline();
        RecyclerView grid = page.getView().findViewById(R.id.rv_img_vid);
        // Waits up to 50 rounds of 100 ms for the grid to hold an ImgVidAdapter, since another
        // adapter or none may be set before the attachments load.
        for (int i = 0; i < 50 && !(grid.getAdapter() instanceof ImgVidAdapter); i++) {
            AppRunner.idle(100);
        }
        ImgVidAdapter adapter = (ImgVidAdapter) grid.getAdapter();
        String video = null;
        for (TimelineImageResponse.AttachmentData item : adapter.userPhotos) {
            // Keeps the last src ending in .mp4; video stays null if none does.
            video = item.getSrc().endsWith(".mp4") ? item.getSrc() : video;
        }

        adapter.downloadFile(video, "Surf at Kuta");

        // A file:// stream throws FileUriExposedException on Android 7 and later; the provider's URI is readable.
        Intent share = AppRunner.nextStarted(page.getActivity(), 10000).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // As in the native timeline test, the stream must be a content URI with a read grant, and
        // it must open through the activity's resolver.
        assertEquals("content", stream.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        page.getActivity().getContentResolver().openInputStream(stream).close();
    }
}
