/*
 * Lets the user turn contact syncing on or off, shows how many contacts the server holds for them,
 * and lets them delete that synced set. A boolean in a private preferences file remembers the
 * switch and decides, on start, whether the details section shows. Turning the switch on saves the
 * flag and asks for READ_CONTACTS; on grant, every phone entry is read into StoreContacts and the
 * whole list is posted with the user's name and token. Turning it off first asks for confirmation
 * in a dialog, and backing out of that dialog flips the switch back on. Server calls are
 * asynchronous Retrofit requests whose network failures are ignored.
 */
package com.brimelio.english;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.API.ContactsRequest;
import com.brimelio.english.Model.ContactListResponse;
import com.brimelio.english.Model.ContactModel;
import com.brimelio.english.Model.ContactSyncModel;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactSyncingActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivBack;
    public Switch connected_button;
    public TextView contact_details;
    /**
     * Static, so every instance shares it and each onCreate replaces it; the request methods read
     * the username, token and user id from it, so onCreate must run first.
     */
    public static SharedPrefrences prefrences;
    private TextView delete_count_sync, total_count_sync;
    private Button delete_sync_contact;
    private LinearLayout viewContactDetailsLayout;

    /**
     * Holds one ContactModel per phone row read from the device; it is cleared at each read so
     * repeated syncs do not pile up duplicates, and postContacts sends it as a whole.
     */
    public ArrayList<ContactModel> StoreContacts;
    public ArrayList<ContactModel> filteredContacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_syncing);
        prefrences = new SharedPrefrences(ContactSyncingActivity.this);
        StoreContacts = new ArrayList<>();
        filteredContacts = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences("COVID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Defaults to false, so on a first run the switch is off and the details section is
        // hidden.
        boolean isChecked = sharedPreferences.getBoolean("contact_sync", false);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        connected_button = findViewById(R.id.connected_button);
        contact_details = findViewById(R.id.contact_details);
        delete_count_sync = findViewById(R.id.delete_count_sync);
        delete_sync_contact = findViewById(R.id.delete_sync_contact);
        total_count_sync = findViewById(R.id.total_count_sync);

        // The state is restored before the listener is attached, so this does not save the flag
        // again or start a permission request.
        connected_button.setChecked(isChecked);

        viewContactDetailsLayout = findViewById(R.id.view_contact_details);
        if (isChecked) {
            viewContactDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            viewContactDetailsLayout.setVisibility(View.GONE);
        }

        connected_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Turning the switch off is not saved at once, because only the dialog's
                // disconnect button writes false; turning it on takes the else branch and saves
                // immediately.
                if (!isChecked) {
                    final Dialog dialog = new Dialog(ContactSyncingActivity.this);
                    dialog.setContentView(R.layout.alertview_connect);
                    Button disconnect = dialog.findViewById(R.id.disconnect);
                    Button cancel = dialog.findViewById(R.id.cancel);
                    disconnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences.Editor editor = ContactSyncingActivity.this.getSharedPreferences("COVID", Context.MODE_PRIVATE).edit();
                            // isChecked is the false captured from the change, so this stores
                            // false and the check below always hides the details.
                            editor.putBoolean("contact_sync", isChecked);
                            editor.apply();
                            dialog.dismiss();
                            if (isChecked) {
                                viewContactDetailsLayout.setVisibility(View.VISIBLE);
                            } else {
                                viewContactDetailsLayout.setVisibility(View.GONE);
                            }
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-checking the switch fires this listener again with true, so the
                            // else branch saves true, shows the details and asks for contacts
                            // permission once more.
                            connected_button.setChecked(true);
                            dialog.dismiss();
                        }
                    });

                    // Back or an outside tap cancels the dialog and is handled like the cancel
                    // button, so the switch stays on unless disconnect is chosen.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            connected_button.setChecked(true);
                        }
                    });

                    dialog.show();

                } else {

                    SharedPreferences.Editor editor = ContactSyncingActivity.this.getSharedPreferences("COVID", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("contact_sync", isChecked);
                    editor.apply();
                    if (isChecked) {
                        viewContactDetailsLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewContactDetailsLayout.setVisibility(View.GONE);
                    }
                    // Every switch-on, including those caused by backing out of the off dialog,
                    // goes through the permission request and, once it is granted, a fresh read
                    // and upload of contacts.
                    requestPermissions();

                }
            }
        });

        SpannableStringBuilder spannString = new SpannableStringBuilder(
                "To help people connect on Tripsite, your contacts are periodically synced and stored on our servers.You choose which ones to follow. ");
        // start and end bracket exactly the appended link text; the trailing period is appended
        // after setSpan and stays outside the clickable range.
        int start = spannString.length();
        spannString.append("Learn More");
        int end = spannString.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ContactSyncingActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://www.tripsite.example/English/contacts-access?device=app");
                intent.putExtra("title", "Learn More");

                ContactSyncingActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set and super is not called, so the link shows in the app's
                // blue without the default underline.
                ds.setColor(ContextCompat.getColor(ContactSyncingActivity.this, R.color.blue));

            }
        };
        spannString.setSpan(clickableSpan, start, end, 0);
        spannString.append(".");
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it the link
        // is drawn but cannot be clicked.
        contact_details.setMovementMethod(LinkMovementMethod.getInstance());
        contact_details.setText(spannString, TextView.BufferType.SPANNABLE);

        // The count label and the delete button below both start the same delete request.
        delete_count_sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteContactListAPI();
            }
        });

        delete_sync_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteContactListAPI();
            }
        });
        // The count is fetched only here, once each time the screen is created.
        getContactTotalCount();
    }


    /**
     * Asks the server to delete the user's synced contacts, identified by username, token and user
     * id. A 2xx reply shows the server's message whether or not the status is Success, a non-2xx
     * reply shows a fixed toast, and a network failure shows nothing. Exceptions such as a null
     * body are printed and swallowed.
     */
    private void DeleteContactListAPI() {
        ApiInterface apiInterface = APIClient.getClient(ContactSyncingActivity.this).create(ApiInterface.class);
        Call<ContactSyncModel> call = apiInterface.UserDeleteContactSync(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                prefrences.getUserData().getUserid());
        call.enqueue(new Callback<ContactSyncModel>() {
            @Override
            public void onResponse(Call<ContactSyncModel> call, Response<ContactSyncModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equalsIgnoreCase("Success")) {
                            Toast.makeText(ContactSyncingActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(ContactSyncingActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        try {
                            Toast.makeText(ContactSyncingActivity.this.getApplicationContext(), "No data available for that user", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(ContactSyncingActivity.this.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ContactSyncModel> call, Throwable t) {
            }
        });
    }


    /**
     * Fetches how many contacts the server holds for the user. On Success the count is shown and
     * both delete controls become visible; any other status shows 0 and the server's message and
     * hides those controls. A non-2xx reply or a network failure leaves the label and controls as
     * the layout set them.
     */
    private void getContactTotalCount() {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<ContactSyncModel> call = apiInterface.getContactCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<ContactSyncModel>() {
            @Override
            public void onResponse(Call<ContactSyncModel> call, Response<ContactSyncModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equalsIgnoreCase("Success")) {
                            String total_count = response.body().getTotalContact();
                            total_count_sync.setText(total_count);
                            delete_count_sync.setVisibility(View.VISIBLE);
                            delete_sync_contact.setVisibility(View.VISIBLE);
                        } else {
                            total_count_sync.setText("0");
                            Toast.makeText(ContactSyncingActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            delete_count_sync.setVisibility(View.GONE);
                            delete_sync_contact.setVisibility(View.GONE);
                        }
                    } else {
                        try {
                            Toast.makeText(ContactSyncingActivity.this.getApplicationContext(), "No data available for that user", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ContactSyncModel> call, Throwable t) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // ivBack is the only view registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void requestPermissions() {
        // requestEach emits one Permission result for READ_CONTACTS, including when the permission
        // was already granted, so each call with the permission held ends in a fresh contact read.
        new RxPermissions(this).requestEach(Manifest.permission.READ_CONTACTS).subscribe(this::handlePermissionResult);
    }

    void handlePermissionResult(Permission permissionResult) throws Exception {
        // A denial, including a permanent one, ends here without a message.
        if (permissionResult.granted) {
            GetContactsIntoArrayList();
        }
    }

    public void GetContactsIntoArrayList() {

        // The query reads the phone-number table, so a contact with two numbers yields two entries
        // sharing one contactId, and a contact with no number yields none.
        Cursor cursor = getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null,
                        null, null);

        StoreContacts.clear();
        while (cursor.moveToNext()) {
            String Name = cursor.getString(cursor.getColumnIndexOrThrow(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String Phone_Number = cursor.getString(cursor.getColumnIndexOrThrow(
                    ContactsContract.CommonDataKinds.Phone.NUMBER));
            String contactId = cursor.getString(cursor.getColumnIndexOrThrow(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
            ContactModel contacts = new ContactModel(Phone_Number, Name, contactId);
            StoreContacts.add(contacts);
        }

        // The upload happens only when at least one number was read. The flag is set as soon as
        // the request is queued, before the server answers, and stays true even if the upload
        // fails.
        if (StoreContacts.size() > 0) {
            postContacts();
            Constant.isContactsOncePosted = true;
        }
        // The cursor is closed after the list is built and the upload queued; the request carries
        // StoreContacts, not the cursor.
        cursor.close();
    }

    /**
     * Sends the full StoreContacts list in one request with the user's name and token. Any 2xx
     * reply shows the success toast whatever the returned list holds, and a non-empty list is only
     * logged. Non-2xx replies and network failures show nothing.
     */
    private void postContacts() {

        ContactsRequest contactsRequest =
                new ContactsRequest(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(), StoreContacts);
        Call<ContactListResponse> call =
                APIClient.getClient(this).create(ApiInterface.class).getVerifiedContactsDetails(contactsRequest);

        call.enqueue(new Callback<ContactListResponse>() {
            @Override
            public void onResponse(Call<ContactListResponse> call, Response<ContactListResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getList() != null && response.body().getList().size() > 0) {

                        Log.d("ContactsApiResponse", response.body().getList().toString());
                    }
                    Toast.makeText(ContactSyncingActivity.this, "Contacts syncing successfull!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ContactListResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Builds a dialog from nofriends_popup. Learn More opens the same web page as the inline link,
     * Connect starts the permission request, and close and cancel just dismiss the dialog.
     */
    public void noFriendsPopUP() {

        final Dialog dialog_logout = new Dialog(this);
        dialog_logout.setContentView(R.layout.nofriends_popup);
        ImageView iv_close = (ImageView) dialog_logout.findViewById(R.id.close);
        Button btn_cancel = (Button) dialog_logout.findViewById(R.id.cancel);
        EditText edtSearchBox = (EditText) dialog_logout.findViewById(R.id.editTxt);
        TextView learnMore = (TextView) dialog_logout.findViewById(R.id.learn_more);
        Button btnConnect = (Button) dialog_logout.findViewById(R.id.connect);

        learnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactSyncingActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://www.tripsite.example/English/contacts-access?device=app");
                intent.putExtra("title", "Learn More");

                ContactSyncingActivity.this.startActivity(intent);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_logout.dismiss();
            }
        });

        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
                // The dialog closes right after the request starts; the permission prompt and any
                // contact upload then go on without it.
                dialog_logout.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_logout.dismiss();
            }
        });

        dialog_logout.show();

    }
}
