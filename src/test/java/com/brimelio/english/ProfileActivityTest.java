/*
 * Robolectric tests of profile editing. Each test opens ProfileActivity with the URL the
 * timeline's edit button passes and waits for the profile to load. It then edits and saves a field
 * and reads the result back through getProfileDetails or the privacy settings call. open copes
 * with the screen restarting itself after applying the profile's language, and treats a filled bio
 * field as the sign of a loaded profile. Careers are edited through dialogs reached with
 * ShadowDialog.getLatestDialog. The phone and hobby test adds ProfileNative onto the opened
 * activity to check that one save keeps the other's value.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.EditProfile.CareerDataModel;
import com.brimelio.english.fragment.ProfileNative;
import com.brimelio.english.Model.profile.ProfileModel;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Editing the profile (ProfileActivity with NewSettingsFragment), signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private ApiInterface api;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
    }

    /** Opens the screen as the timeline's edit button does and waits until the profile shows. */
    private Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("url", "https://www.app.example/English/user/1?token=tok-alice&username=alice&device=app");
        Activity profile = AppRunner.launch(ProfileActivity.class, intent);
        // The first load applies the profile's language and starts the screen again.
        Activity again = AppRunner.follow(profile, 3000);
        // follow gives null when no restart happened, and the first activity is kept in that case.
        if (again != null) {
            profile = again;
        }
        EditText bio = profile.findViewById(R.id.et_biographicalinfo);
        // Polls up to 50 times at 200 ms (about 10 s) until the bio field is non-empty.
        for (int i = 0; i < 50 && bio.getText().length() == 0; i++) {
            AppRunner.idle(200);
        }
        return profile;
    }

    /** The profile with its career list shown and expanded. */
    private Activity openCareers() throws Exception {
        Activity profile = open();
        profile.findViewById(R.id.bt_careerEducation).performClick();
        ((ExpandableListView) profile.findViewById(R.id.eli_career)).expandGroup(0);
        AppRunner.idle(500);
        return profile;
    }

    @Test
    public void editedBioIsSavedToTheBackend() throws Exception {
        Activity profile = open();
        EditText bio = profile.findViewById(R.id.et_biographicalinfo);
        assertEquals("Slow traveller and street-food hunter.", bio.getText().toString());

        bio.setText("Night trains and mountain huts.");
        // The birth date as the screen's date picker writes it.
        ((EditText) profile.findViewById(R.id.et_dob)).setText("05/20/1993");
        profile.findViewById(R.id.tv_save).performClick();
        AppRunner.idle(2000);

        ProfileModel saved = api.getProfileDetails("alice", "tok-alice").execute().body();
        assertEquals("Night trains and mountain huts.", saved.getDescription());
        // The birth date is typed month/day/year and must be stored year-month-day, with the parts
        // reordered.
        assertEquals("1993-05-20", saved.getDob());
    }

    @Test
    public void timelineSharingSwitchIsSaved() throws Exception {
        Activity profile = open();
        TextView sharing = profile.findViewById(R.id.auto_post_timeline_btn);
        // The switch starts as "Disabled". One tap must flip its label to "Enabled" and store "on"
        // as the privacy setting.
        assertEquals("Disabled", sharing.getText().toString());

        sharing.performClick();
        AppRunner.idle(1500);

        assertEquals("Enabled", sharing.getText().toString());
        // What the screen reads back the next time it opens.
        assertEquals("on", api.ViewPrivacySettingsDataPost("alice", "tok-alice").execute().body().getUser_privacy_sitting());
    }

    @Test
    public void editedCareerKeepsItsStartDateAndCurrentJob() throws Exception {
        Activity profile = openCareers();
        profile.findViewById(R.id.ibt_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // The dialog shows the stored start date as 2018-1-1 and the job as current.
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_isWorking)).isChecked());

        ((EditText) edit.findViewById(R.id.et_title)).setText("Lead designer");
        edit.findViewById(R.id.bt_submit).performClick();
        AppRunner.idle(1500);

        CareerDataModel saved = api.getProfileDetails("alice", "tok-alice").execute().body().getUserResults().getCareers().get(0);
        assertEquals("Lead designer", saved.getJob_title());
        // The dialog shows the start date unpadded, but it must be stored zero-padded.
        assertEquals("2018-01-01", saved.getStart_date());
        assertEquals("yes", saved.getWorking());
    }

    @Test
    public void aCareerEditedAgainStillShowsItsStartDate() throws Exception {
        Activity profile = openCareers();
        profile.findViewById(R.id.ibt_edit).performClick();
        // One save with no changes, then reopening the edit dialog, checks that the start date
        // still shows in its unpadded form.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_submit).performClick();
        AppRunner.idle(1500);

        profile.findViewById(R.id.ibt_edit).performClick();
        assertEquals("2018-1-1", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_startDate)).getText().toString());
    }

    @Test
    public void aNewCurrentCareerShowsAsCurrentlyWorking() throws Exception {
        Activity profile = openCareers();
        // The career header's add icon acts on the lifted finger.
        profile.findViewById(R.id.iv_addCareer).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_title)).setText("Guide");
        ((EditText) add.findViewById(R.id.et_company)).setText("Lisbon Walks");
        ((EditText) add.findViewById(R.id.et_location)).setText("Lisbon");
        ((EditText) add.findViewById(R.id.et_startDate)).setText("2021-3-5");
        ((EditText) add.findViewById(R.id.et_description)).setText("City tours on foot.");
        // Ticking the checkbox marks the new career as current, which its row then shows as
        // "Currently Working".
        add.findViewById(R.id.cb_isWorking).performClick();
        add.findViewById(R.id.bt_submit).performClick();
        AppRunner.idle(1500);

        // The new career is the first row.
        assertEquals("Guide", ((TextView) profile.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Currently Working", ((TextView) profile.findViewById(R.id.tv_currentlyWorking)).getText().toString());
    }

    @Test
    public void aSavedPhoneNumberIsKeptByTheNextEdit() throws Exception {
        ProfileNative profile = new ProfileNative();
        ((AppCompatActivity) open()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        AppRunner.idle(1500);
        View screen = profile.getView();
        ((EditText) screen.findViewById(R.id.et_phoneNo)).setText("+15550199");
        // The phone number is saved first and the hobby second. The final read must show both, so
        // the hobby save may not clear the stored number.
        screen.findViewById(R.id.tvSavePhoneNo).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRunner.idle(1500);
        ((EditText) screen.findViewById(R.id.et_hobby)).setText("Cycling");
        screen.findViewById(R.id.tvHobbySave).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRunner.idle(1500);

        ProfileModel saved = api.getProfileDetails("alice", "tok-alice").execute().body();
        assertEquals("Cycling", saved.getHobby());
        assertEquals("+15550199", saved.getPhoneNo());
    }
}
