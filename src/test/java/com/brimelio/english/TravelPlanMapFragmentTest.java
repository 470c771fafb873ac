/*
 * Drives the Community tab's plans map inside MainActivity against the test backend, signed in as
 * alice. openPlansMap launches MainActivity, clicks the travel-plan entry on the current pager
 * page and takes TravelPlanMapFragment from the nested NavHostFragment. It also stores the
 * activity in main, which the calendar test needs to deliver a result. Tests read fragment fields
 * such as mapsearchfield, listPopupWindow and date_layout directly. Covered: place suggestions, a
 * pick the geocoder cannot find, market insight before and after a post, friend search,
 * calendar-filtered markers and the email invite field.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.fragment.TravelPlanMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The plans map of the Community tab, signed in as alice: searching a location lists the backend's
 * places; the calendar's dates put the backend's plans on the map and a tapped marker shows its plan.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPlanMapFragmentTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    /**
     * Set by openPlansMap and null until it runs. The calendar test uses it as the activity that
     * receives the picker's result.
     */
    private MainActivity main;

    private TravelPlanMapFragment openPlansMap() {
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Takes the fragment for the page that is current when MainActivity opens, which this test
        // expects to be Community.
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        community.getView().findViewById(R.id.ll_travplan).performClick();
        AppRunner.idle(500);
        // The map sits two levels down. The community fragment's child manager holds the
        // NavHostFragment, whose primary navigation fragment is the current destination, here the
        // plans map after the click.
        NavHostFragment host = (NavHostFragment) community.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (TravelPlanMapFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Types the text in the place search and waits for the suggestions. */
    private static void searchPlaces(TravelPlanMapFragment map, String text) {
        // locationmapper is clicked first so the text goes to the place search.
        map.getView().findViewById(R.id.locationmapper).performClick();
        AppRunner.idle(500);
        map.mapsearchfield.setText(text);
        // Waits up to 30 idles of 100 for the popup to exist and show. Callers assert it showed
        // rather than relying on this loop.
        for (int i = 0; i < 30 && (map.listPopupWindow == null || !map.listPopupWindow.isShowing()); i++) {
            AppRunner.idle(100);
        }
    }

    @Test
    public void locationSearchSuggestsPlaces() {
        TravelPlanMapFragment map = openPlansMap();

        searchPlaces(map, "ba");
        assertTrue(map.listPopupWindow.isShowing());
        ListAdapter shown = map.listPopupWindow.getListView().getAdapter();
        List<String> places = new ArrayList<>();
        for (int i = 0; i < shown.getCount(); i++) {
            places.add(String.valueOf(shown.getItem(i)));
        }
        // Comparing the collected items as one string fixes both which places match "ba" and their
        // order.
        assertEquals("[Bali, Indonesia, Bangkok, Thailand, Barcelona, Spain]", places.toString());
    }

    @Test
    public void aSuggestedPlaceTheGeocoderCannotFindIsKeptInTheSearchField() {
        TravelPlanMapFragment map = openPlansMap();

        // The geocoder here knows no places, as one offline finds none.
        searchPlaces(map, "ba");
        // Picks the first suggestion. With no geocoder match, the field must keep the suggestion's
        // text rather than be cleared or replaced.
        map.listPopupWindow.performItemClick(0);
        AppRunner.idle(500);
        assertEquals("Bali, Indonesia", map.mapsearchfield.getText().toString());
    }

    @Test
    public void marketInsightOfAPlaceWithAPostButNoPeopleShowsItsPosts() throws Exception {
        TravelPlanMapFragment map = openPlansMap();

        // "Bali, Indonesia" is picked in the place search; the market insight tab's back arrow, with
        // "Demographics" in the field, then asks for its market insight: no posts there yet.
        searchPlaces(map, "ba");
        map.listPopupWindow.performItemClick(0);
        AppRunner.idle(500);
        map.getView().findViewById(R.id.marketmapView).performClick();
        AppRunner.idle(500);
        map.mapsearchfield.setText("Demographics");
        map.getView().findViewById(R.id.mapView_Search_back).performClick();
        AppRunner.idle(1000);
        // The same steps are repeated after the post below, so any change in the answer can only
        // come from the new post.
        assertTrue(AppRunner.visibleTexts(map.getView()).contains("No results"));

        // Dev posts a photo there, where no user lives or has been (they name just "Bali"), and the
        // user asks again.
        AppRunner.postPhoto("dev", "terraces.png", "Rice terraces", "Bali, Indonesia");
        map.mapsearchfield.setText("Demographics");
        map.getView().findViewById(R.id.mapView_Search_back).performClick();
        AppRunner.idle(1000);
        List<String> texts = AppRunner.visibleTexts(map.getView());
        assertFalse(texts.toString(), texts.contains("No results"));
        // isShown is true only when the list and all its parents are visible, a stronger check
        // than the list's own visibility.
        assertTrue(map.recycler_view_marketing_insight.isShown());
    }

    @Test
    public void aFriendPickedFromTheSearchedNamesIsFoundAtTheirOwnHomeTown() {
        TravelPlanMapFragment map = openPlansMap();

        // alice's friends are bob (Penang) and carla (Sevilla); "ca" leaves carla alone in the list.
        map.getView().findViewById(R.id.friendsmapper).performClick();
        // Friends mode is chosen and given 1000 to load the friend list before text is typed.
        AppRunner.idle(1000);
        map.mapsearchfield.setText("ca");
        map.getView().findViewById(R.id.mapsearch).performClick();
        AppRunner.idle(500);
        // One row confirms the text narrowed the friend list before the pick.
        assertEquals(1, map.listPopupWindow.getListView().getAdapter().getCount());
        map.listPopupWindow.performItemClick(0);
        AppRunner.idle(500);
        // After the pick the field holds the friend's home town, not the friend's name.
        assertEquals("Sevilla", map.mapsearchfield.getText().toString());
    }

    @Test
    public void calendarDatesShowPlansAndATappedMarkerShowsItsPlan() {
        TravelPlanMapFragment map = openPlansMap();
        AppRunner.idle(1000);

        // The dates SelectDate answers with (dd/MM/yyyy for the plans map): September 2030.
        map.date_layout.performClick();
        // date_layout's click starts the date picker for result. The test takes that request from
        // main's shadow and answers it with RESULT_OK and both date extras, without running the
        // picker.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("startDate", "01/09/2030").putExtra("endDate", "30/09/2030"));
        AppRunner.idle(1500);

        ViewGroup mapView = (ViewGroup) map.mapFragment.getView();
        List<View> planMarkers = new ArrayList<>();
        for (int i = 0; i < mapView.getChildCount(); i++) {
            CharSequence title = mapView.getChildAt(i).getContentDescription();
            // Plan markers are the map view's children whose content description contains
            // "FriendsPlan". Exactly one plan falls within the chosen dates.
            if (title != null && title.toString().contains("FriendsPlan")) {
                planMarkers.add(mapView.getChildAt(i));
            }
        }
        assertEquals(1, planMarkers.size());
        planMarkers.get(0).performClick();
        AppRunner.idle(500);
        List<String> texts = AppRunner.visibleTexts(map.getView());
        // containsAll ignores order and any other texts in the popup.
        assertTrue(texts.toString(), texts.containsAll(List.of("Carla Ruiz", "Rome", "2030-09-05", "Rome weekend", "Museums")));

        // The plan has no pictures, so the popup shows carla's avatar (a 64 pixel square here).
        for (int i = 0; i < 30 && !(map.imageCircle.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) map.imageCircle.getDrawable()).getBitmap().getWidth() == 64); i++) {
            AppRunner.idle(100);
        }
        assertEquals(64, ((BitmapDrawable) map.imageCircle.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void inviteByEmailRefusesAMalformedAddressAndSendsAValidOne() {
        TravelPlanMapFragment map = openPlansMap();

        // An address with no dot after the domain must be refused with a toast.
        map.email_send_via_travplan.setText("dana@example");
        map.sendEmail_btn.performClick();
        AppRunner.idle(1000);
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());

        map.email_send_via_travplan.setText("dana@example.com");
        map.sendEmail_btn.performClick();
        AppRunner.idle(1000);
        // startsWith leaves room for any text after the address in the confirmation toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Invitation sent to dana@example.com"));
    }

    @Test
    public void inviteFieldCutBackToAFewLettersAfterAnAddressKeepsThem() {
        TravelPlanMapFragment map = openPlansMap();

        map.email_send_via_travplan.setText("dana@example.com");
        // Setting a full address makes the field append ", " itself.
        assertEquals("dana@example.com, ", map.email_send_via_travplan.getText().toString());
        map.email_send_via_travplan.setText("dan");
        // Cutting the text back to a shorter value must neither add the separator nor restore the
        // address.
        assertEquals("dan", map.email_send_via_travplan.getText().toString());
    }
}
