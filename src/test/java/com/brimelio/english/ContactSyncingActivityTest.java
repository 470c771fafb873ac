/*
 * Tests contact syncing against the local backend as alice. A fake address book is installed as
 * the contacts provider, and READ_CONTACTS is granted before the screen starts. One test turns the
 * switch on and checks the toast and the contact count the server stored. The other starts with
 * syncing already on in the COVID preferences and checks that cancelling the turn-off confirmation
 * leaves both the switch and the stored flag on.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract;
import android.widget.CompoundButton;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contact syncing, opened from the home menu: turning it on sends the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncingActivityTest {

    /** The phone's address book: Carla's number and one that no user has. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same two rows of display name, number and contact id, whatever
            // projection, selection or order is asked for. The other provider methods change
            // nothing.
            MatrixCursor c = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID});
            c.addRow(new Object[]{"Carla", "+34 555 03", "11"});
            c.addRow(new Object[]{"Plumber", "+1 202 555 0199", "12"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void turningSyncOnSendsThePhonesContacts() throws Exception {
        AppRunner.backend();
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
        // Registered under ContactsContract.AUTHORITY so the screen's contact queries reach
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactSyncingActivity sync = AppRunner.launch(ContactSyncingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactSyncingActivity.class));

        ((CompoundButton) sync.findViewById(R.id.connected_button)).setChecked(true);
        // Turning the switch on starts the sync; 1500 ms of idling lets the upload finish and its
        // toast show.
        AppRunner.idle(1500);

        assertEquals("Contacts syncing successfull!", ShadowToast.getTextOfLatestToast());
        // Both rows are counted, including the number no user has, so the server stores 2.
        assertEquals("2", api.getContactCount("alice", "tok-alice").execute().body().getTotalContact());
    }

    @Test
    public void backingOutOfTheTurnOffDialogKeepsSyncOn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Syncing was turned on earlier.
        RuntimeEnvironment.getApplication().getSharedPreferences("COVID", Context.MODE_PRIVATE).edit()
                .putBoolean("contact_sync", true).commit();
        // The flag was written with commit() just above, synchronously, so the screen launched
        // here reads syncing as already on.
        ContactSyncingActivity sync = AppRunner.launch(ContactSyncingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactSyncingActivity.class));
        CompoundButton button = sync.findViewById(R.id.connected_button);

        // Switching off asks for confirmation in a dialog instead of turning sync off at once.
        button.setChecked(false);
        // Back, or a tap outside the confirmation dialog.
        ShadowDialog.getLatestDialog().cancel();
        AppRunner.idle(1500);

        // Cancelling must put the switch back on and leave contact_sync true in the COVID
        // preferences.
        assertTrue(button.isChecked());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("COVID", Context.MODE_PRIVATE)
                .getBoolean("contact_sync", false));
    }
}
