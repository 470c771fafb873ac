/*
 * Runs a connections screen that holds five sections: suggested people, pending invitations,
 * device contacts, connected friends and a server-side list of known contacts. onCreateView calls
 * initComponent to bind the views and adapters, shows any suggestions and invitations cached in
 * preferences, then starts asynchronous Retrofit calls from initData, callContactListAPI and
 * callCheckNumberAPI to refresh them. A side panel switches which sections are visible, and the
 * search box filters the in-memory lists by case-insensitive substring, installing a fresh adapter
 * for each result. Adapter and session callbacks come back into the fragment to send connect,
 * accept, reject, follow and disconnect requests. Device contacts are read only after
 * READ_CONTACTS is granted, and invites go out through a share chooser or an SMS intent.
 */
package com.brimelio.english.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.gturedi.views.StatefulLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.API.ContactsRequest;
import com.brimelio.english.Adapter.BlogAdapter;
import com.brimelio.english.Adapter.ConnectedAdapter;
import com.brimelio.english.Adapter.ConnectedFriendsAdapter;
import com.brimelio.english.Adapter.ContactListAdapter;
import com.brimelio.english.Adapter.ContactsAdapter;
import com.brimelio.english.Adapter.SearchConnectedAdapter;
import com.brimelio.english.ChatActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.Blogs.Datum;
import com.brimelio.english.Model.ConnectionAcceptModel;
import com.brimelio.english.Model.ContactListData;
import com.brimelio.english.Model.ContactListResponse;
import com.brimelio.english.Model.ContactModel;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsCurrentLocationModel;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsLocationResponse;
import com.brimelio.english.Model.MessageModel;
import com.brimelio.english.Model.checkPhoneNumberResponse;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.Model.saveNumberResponse;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.Model.suggestedModel.SuggestedPeopleModel;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.ApplyFilterInterface;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.UserProfileActivity;
import com.brimelio.english.WebViewActivity;
import com.brimelio.english.utils.RecyclerViewUtil;
import com.brimelio.english.utils.RemoveConnectionInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.UpdateConnectedInterface;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import appcontext.AppContextProvider;

public class ConnectedFragment extends Fragment implements ConnectedAdapter.ConnectedListener, ApplyFilterInterface, SearchView.OnQueryTextListener, BlogAdapter.BlogListener, ContactsAdapter.ContactListener, SearchConnectedAdapter.SearchConnectedListener, UpdateConnectedInterface, PeopleFragment.ConnectionFragmentRequestCallback, RemoveConnectionInterface, SearchConnectedAdapter.CrossListener, ContactListAdapter.ContactListListener {

    /**
     * Request code that askForContactPermission passes to ActivityCompat.requestPermissions;
     * onRequestPermissionsResult matches it to decide whether to read contacts.
     */
    private static final int PERMISSION_REQUEST_CONTACT = 1;
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 0 ;
    /**
     * Suggestions list given to the first ConnectedAdapter; filterResult searches it by username,
     * and removeRequest replaces this field with the suggestion list cached in preferences.
     */
    public List<Result> mChats;
    public ConnectedAdapter connectedAdapter;
    public  SearchConnectedAdapter connectedSearchAdapter;
    /**
     * Device phone rows read by GetContactsIntoArrayList; it is cleared before each read, searched
     * by filterResult and sent whole to the server by postContacts.
     */
    public ArrayList<ContactModel> StoreContacts;
    /**
     * Scratch list reused by filterResult; it is cleared at the start of every filter pass, so the
     * adapter built from it shows only the latest query's matches.
     */
    public List<Result> filteredChats;
    /**
     * Pending invitations; starts empty, then is replaced by the cached list in onCreateView or by
     * the server list in initData, and filterResult searches whichever list is current.
     */
    public ArrayList<Result> mInvitations;
    public ArrayList<Result> filteredInvitation;
    public ArrayList<ContactModel> filteredContacts;
    public RxPermissions rxPermissions;
    public RelativeLayout rlCircle, rlClose, rlEmptySpace;
    public String name, phonenumber, phoneNo;
    public NavigationView navView;
    public TextView tvTitle;
    public List<ContactListData> mRecyclerContactItems;
    /**
     * Static, so all instances share one wrapper; onCreateView and initData each replace it with a
     * new one for the current activity, and every API call reads the username and token through
     * it.
     */
    public static SharedPrefrences prefrences;
    public AppDialogs appDialogs;
    public String message;
    public LinearLayoutManager recyclerChatManager;
    public Button btAllow;
    private Disposable disposable;
    private ContactsAdapter contactAdapter;
    private EditText searchBox;
    private RelativeLayout connectFriendsSideBtn, peopleYouMayKnowSideBtn, invitationsSideBtn, contactListSideBtn, yourContactsSideBtn;
    private RecyclerView recycleContacts, recycleChat, recycleSearch, connectedFriendsRecycler, contactFriendsRecycler;
    private SearchView searchView;
    private LinearLayout linear1, linear2, linear3, no_invitations_alone, previousView;
    public LinearLayout llInvite;
    private TextView youMayTv, connectTv, friendsTv, peopleTv, yoursTv, invitaionsTv,contactsTv, connectionRequestTV, empty_contact_list_msg;
    private ImageView connectFriendsIcon, peopleYouMayKnowIcon, invitationsIcon, yourContactsIcon;
    private TextView txtAroundMe, txtContactYouKnow;
    private Cursor cursor;
    private Boolean isSideMenuOpen = false;
    /**
     * Set to true only by the invitations side button and never set back to false in this class;
     * once true, every empty-invitations path also shows tvTitle next to the message.
     */
    public  Boolean isInvitationFullView = false;
    public TextView no_record;
    public LinearLayout emptyContacts;
    private ConnectedFriendsAdapter connectedFriendsAdapter;
    public ContactListAdapter contactListAdapter;
    /**
     * Starts as the list the friends adapter was built with; initData and statusConnectedNew
     * replace the field with the server's list, and filterResult searches the current one.
     */
    public ArrayList<FriendsCurrentLocationModel> connectedFriendsList;
    public ArrayList<FriendsCurrentLocationModel> filteredconnectedFriendsList;
    public ConstraintLayout view_contact_permision;
    private Button postBtn2;
    public LinearLayout noContact;
    /**
     * Filled by handleSimPermissionResult and copied into the no-friends dialog's text field when
     * that dialog opens; it stays empty until a SIM number has been read.
     */
    public String simNumber = "";
    /**
     * Cleared in onCreateView when cached suggestions were shown, so initData neither shows the
     * loading state nor the empty state on failure over that cached content.
     */
    public Boolean showLoadingForSuggestionApi = true;

    private Button postBtn;
    private StatefulLayout statefulLayout;
    private StatefulLayout statefulContactLayout;

    /**
     * Binds every view, creates the list fields and the five adapters, and wires the click,
     * text-change and editor-action listeners. onCreateView calls it before anything else reads
     * these fields, and it registers this fragment with Session as the remove-connection listener.
     */
    public void initComponent(View v_) {

        // RxPermissions bound to this fragment; only onContactPermissionClick uses it, and
        // requestPermissions creates a separate instance bound to the activity.
        rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        connectedFriendsList = new ArrayList<FriendsCurrentLocationModel>();
        filteredconnectedFriendsList = new ArrayList<FriendsCurrentLocationModel>();
        Session.mSetRemoveConnectionInterface(this);
        mChats = new ArrayList<>();
        mRecyclerContactItems= new ArrayList<>();
        filteredChats = new ArrayList<>();
        mInvitations = new ArrayList<>();
        filteredInvitation = new ArrayList<>();
        statefulLayout= v_.findViewById(R.id.stateful);
        rlCircle = v_.findViewById(R.id.rl_circle);
        navView = v_.findViewById(R.id.nav_view);
        // The close button and the transparent strip sit inside the navigation panel, so they are
        // looked up on navView rather than on the root view.
        rlClose = navView.findViewById(R.id.rl_close);
        rlEmptySpace = navView.findViewById(R.id.transperant_layout);
        statefulContactLayout= v_.findViewById(R.id.stateful_contact);
        noContact= v_.findViewById(R.id.no_contact);
        btAllow = v_.findViewById(R.id.bt_allow);
        postBtn2 =  v_.findViewById(R.id.postBtn2);
        no_invitations_alone =  v_.findViewById(R.id.no_invitations_alone);
        tvTitle =  v_.findViewById(R.id.tv_title);
        searchView = v_.findViewById(R.id.simpleSearchView);
        searchView.setOnQueryTextListener(this);
        StoreContacts = new ArrayList<>();
        filteredContacts = new ArrayList<>();
        txtAroundMe = v_.findViewById(R.id.txt_around_me);
        llInvite = v_.findViewById(R.id.ll_invite);
        recycleChat = v_.findViewById(R.id.recycleChat);
        recycleSearch = v_.findViewById(R.id.recycle_search);
        recycleContacts = v_.findViewById(R.id.recycleContacts);
        searchBox = v_.findViewById(R.id.searchBox);
        recycleContacts.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
        connectFriendsSideBtn = navView.findViewById(R.id.connectFriendsSideBtn);
        peopleYouMayKnowSideBtn = navView.findViewById(R.id.peopleYouMayKnowSideBtn);
        invitationsSideBtn = navView.findViewById(R.id.invitationsSideBtn);
        contactListSideBtn = navView.findViewById(R.id.contactListSideBtn);
        yourContactsSideBtn = navView.findViewById(R.id.yourContactsSideBtn);
        linear1 = v_.findViewById( R.id.linear1);
        linear2 = v_.findViewById( R.id.linear2);
        linear3 = v_.findViewById( R.id.linear3);
        connectedFriendsRecycler = v_.findViewById(R.id.connectedFriendsRecycler);
        contactFriendsRecycler = v_.findViewById(R.id.contactFriendsRecycler);
        txtContactYouKnow = v_.findViewById(R.id.txtContactYouKnow);
        empty_contact_list_msg = v_.findViewById(R.id.empty_contact_list_msg);
        previousView = v_.findViewById(R.id.previousView);
        connectionRequestTV = v_.findViewById(R.id.connectionRequestTV);
        no_record = v_.findViewById(R.id.no_record);
        // --------------------RecyclerView CHAT-------------------------------------------//
        RecyclerViewUtil.setDefaultWithoutDivider(getActivity(), recycleSearch);
        RecyclerViewUtil.setDefaultWithoutDivider(getActivity(), recycleChat);
        connectedAdapter = new ConnectedAdapter(getActivity(), mChats);
        connectedAdapter.addListener(this);
        // Kept so moveToNextItem can read visible positions; the cast throws ClassCastException if
        // RecyclerViewUtil installed a manager that is not a LinearLayoutManager.
        recyclerChatManager = (LinearLayoutManager) recycleChat.getLayoutManager();
        recycleChat.setAdapter(connectedAdapter);

        //-----------------RecyclerView CONTACTS---------------------------------------------------------//
        RecyclerViewUtil.setDefaultWithoutDivider(getActivity(), recycleContacts);
        contactAdapter = new ContactsAdapter(getActivity(), StoreContacts);
        contactAdapter.addListener(this);
        recycleContacts.setAdapter(contactAdapter);

        // --------------------Pending Invitation----------------------------//
        connectedSearchAdapter = new SearchConnectedAdapter(getActivity(), mInvitations, this);
        connectedSearchAdapter.addListener(this);
        recycleSearch.setAdapter(connectedSearchAdapter);

        // --------------------Connected friend recyclerview----------------------------//
        RecyclerViewUtil.setDefault(getActivity(), connectedFriendsRecycler);
        connectedFriendsAdapter = new ConnectedFriendsAdapter(getActivity(), connectedFriendsList);
        connectedFriendsAdapter.addListener(this);
        connectedFriendsRecycler.setAdapter(connectedFriendsAdapter);

        // --------------------Contact friend recyclerview----------------------------//
        RecyclerViewUtil.setDefault(getActivity(), contactFriendsRecycler);
        contactListAdapter = new ContactListAdapter(getActivity(), mRecyclerContactItems);
        contactListAdapter.addListener(this);
        contactFriendsRecycler.setAdapter(contactListAdapter);


        setSideMenuListeners();

        // Closing the panel with its close button brings back the floating circle button that
        // opens it.
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCircle.setVisibility(View.VISIBLE);
                if (navView.getVisibility() == View.VISIBLE) {
                    navView.setVisibility(View.GONE);
                }
            }
        });

        // Tapping the transparent area beside the panel closes it the same way as the close
        // button.
        rlEmptySpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCircle.setVisibility(View.VISIBLE);
                if (navView.getVisibility() == View.VISIBLE) {
                    navView.setVisibility(View.GONE);
                }
            }
        });
        // --------------------Manage Search Contact-------------------------------------//
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // method call for filtering
                if(charSequence.length() != 0) {
                    // A non-empty query filters every list; an empty query rebuilds the
                    // suggestion, invitation and contact adapters from the full lists so the
                    // filtered copies are dropped.
                    filterResult(charSequence);
                } else {
                    connectedAdapter = new ConnectedAdapter(getActivity(), mChats);
                    connectedAdapter.addListener(ConnectedFragment.this);
                    recycleChat.setAdapter(connectedAdapter);

                    connectedSearchAdapter = new SearchConnectedAdapter(getActivity(), mInvitations, ConnectedFragment.this);
                    connectedSearchAdapter.addListener(ConnectedFragment.this);
                    recycleSearch.setAdapter(connectedSearchAdapter);

                    contactAdapter = new ContactsAdapter(getActivity(), StoreContacts);
                    contactAdapter.addListener(ConnectedFragment.this);
                    recycleContacts.setAdapter(contactAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The circle button and the panel take turns: opening the panel hides the button, and each
        // close path shows it again.
        rlCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (navView.getVisibility() == View.GONE){
                    navView.setVisibility(View.VISIBLE);
                }
                rlCircle.setVisibility(View.GONE);
            }
        });

        // The keyboard's search action repeats the text-watcher logic and then hides the keyboard;
        // it returns true to consume only that action, and any other action id returns false so
        // default handling runs.
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if(searchBox.getText().toString().length() != 0) {
                        filterResult(searchBox.getText().toString());
                    } else {
                        connectedAdapter = new ConnectedAdapter(getActivity(), mChats);
                        connectedAdapter.addListener(ConnectedFragment.this);
                        recycleChat.setAdapter(connectedAdapter);

                        connectedSearchAdapter = new SearchConnectedAdapter(getActivity(), mInvitations, ConnectedFragment.this);
                        connectedSearchAdapter.addListener(ConnectedFragment.this);
                        recycleSearch.setAdapter(connectedSearchAdapter);

                        contactAdapter = new ContactsAdapter(getActivity(), StoreContacts);
                        contactAdapter.addListener(ConnectedFragment.this);
                        recycleContacts.setAdapter(contactAdapter);
                    }

                    hideKeyboard(getActivity());

                    return true;
                }
                return false;
            }
        });

        // READ_CONTACTS is requested through rxPermissions, and the result arrives in
        // handleInitPermissionResult.
        btAllow.setOnClickListener(this::onContactPermissionClick);

        postBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The link path joins getWpuserid() and the username with "@"; prefrences is read
                // at click time, after onCreateView has set it.
                DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse("https://links.app-site.example/my-time-line-user="+prefrences.getUserData().getWpuserid()+"@"
                                +prefrences.getUserData().getUsername()
                        ))
                        .setDomainUriPrefix("https://links.app-site.example");

                // The Android parameters name the app package and a minimum version code of 3, so
                // installs older than that are sent to the store instead of opening the link.
                builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                        .setMinimumVersion(3)
                        .build());

                // buildDynamicLink assembles the long link locally without a network round trip,
                // so the URI is ready at once for the share intent.
                Uri dynamicLinkUri = builder.buildDynamicLink().getUri();

                String linkMessage = dynamicLinkUri.toString();
                Log.d("DynamicLinkCreated", linkMessage);
                // The link goes out as plain text through the system chooser, which lets the user
                // pick any app that handles ACTION_SEND.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Join TripPlans");
                shareIntent.putExtra(Intent.EXTRA_TEXT, linkMessage);
                startActivity(Intent.createChooser(shareIntent, "Invite Friend"));

            }
        });
    }


    /**
     * Each of the five side buttons closes the panel, shows the circle button and applies a fixed
     * visibility combination to linear1 to linear3, the two recyclers, the contacts heading and
     * previousView. For example, connect-friends shows linear1, linear2 and the friends recycler,
     * while your-contacts shows only linear3 and previousView.
     */
    private void setSideMenuListeners() {
        connectFriendsSideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCircle.setVisibility(View.VISIBLE);
                if (navView.getVisibility() == View.VISIBLE){
                    navView.setVisibility(View.GONE);
                }
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.VISIBLE);
                linear3.setVisibility(View.GONE);
                contactFriendsRecycler.setVisibility(View.GONE);
                txtContactYouKnow.setVisibility(View.GONE);
                connectedFriendsRecycler.setVisibility(View.VISIBLE);
                previousView.setVisibility(View.GONE);

            }
        });

        peopleYouMayKnowSideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCircle.setVisibility(View.VISIBLE);
                if (navView.getVisibility() == View.VISIBLE){
                    navView.setVisibility(View.GONE);
                }
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.GONE);
                contactFriendsRecycler.setVisibility(View.GONE);
                txtContactYouKnow.setVisibility(View.GONE);
                connectedFriendsRecycler.setVisibility(View.GONE);
                previousView.setVisibility(View.VISIBLE);

            }
        });

        invitationsSideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCircle.setVisibility(View.VISIBLE);

                if (navView.getVisibility() == View.VISIBLE){
                    navView.setVisibility(View.GONE);

                }
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.VISIBLE);
                linear3.setVisibility(View.GONE);
                contactFriendsRecycler.setVisibility(View.GONE);
                txtContactYouKnow.setVisibility(View.GONE);
                connectedFriendsRecycler.setVisibility(View.GONE);
                previousView.setVisibility(View.VISIBLE);

                // Sticky for the fragment's lifetime: later empty-invitation responses in initData
                // and closeClicked will also show tvTitle.
                isInvitationFullView  = true;

                // The empty-invitations message is shown only when the list is already empty; with
                // one or more invitations these three views are left as they were.
                if (mInvitations != null) {
                    if (mInvitations.size() < 1) {
                        no_invitations_alone.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        connectionRequestTV.setVisibility(View.GONE);
                    }
                }
            }
        });

        contactListSideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCircle.setVisibility(View.VISIBLE);

                if (navView.getVisibility() == View.VISIBLE){
                    navView.setVisibility(View.GONE);
                }
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.GONE);
                txtContactYouKnow.setVisibility(View.VISIBLE);

                // This branch only shows the empty message when the adapter has no rows; it never
                // hides it, and only onCreateView's mode-2 path sets it back to GONE.
                if(contactListAdapter.getItemCount() == 0){
                    empty_contact_list_msg.setVisibility(View.VISIBLE);
                }

                contactFriendsRecycler.setVisibility(View.VISIBLE);
                connectedFriendsRecycler.setVisibility(View.GONE);
                previousView.setVisibility(View.GONE);
            }
        });

        yourContactsSideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlCircle.setVisibility(View.VISIBLE);
                if (navView.getVisibility() == View.VISIBLE){
                    navView.setVisibility(View.GONE);
                }
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.VISIBLE);
                txtContactYouKnow.setVisibility(View.GONE);
                contactFriendsRecycler.setVisibility(View.GONE);
                connectedFriendsRecycler.setVisibility(View.GONE);
                previousView.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Hides the soft keyboard for the activity's window; when nothing has focus, a fresh
     * unattached View is used so that getWindowToken is called on a non-null object.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Posts the given number for the current user; the server message is toasted only on an HTTP
     * success whose success field equals "1". Network failures and exceptions while building the
     * call are swallowed.
     */
    private void callSaveNumberAPI(final String simNumber){
        try{
            ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<saveNumberResponse> response = apiInterface.postPhoneNumberDB(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken(),simNumber);
            response.enqueue(new Callback<saveNumberResponse>() {
                @Override
                public void onResponse(Call<saveNumberResponse> call, Response<saveNumberResponse> response) {
                    if(response.isSuccessful()){
                        if(response.body().getSuccess().equals("1")){
                            Toast.makeText(getActivity(), response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<saveNumberResponse> call, Throwable t) {

                }
            });

        }catch (Exception e){

        }

    }

    /**
     * Returns a ChatFragment, not a ConnectedFragment, with the int stored in its arguments under
     * the key "ChatFragment".
     */
    public static ChatFragment newInstance(int list) {
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ChatFragment", list);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    /**
     * Asks the server whether the user has a phone number on file; a successful response whose
     * phone field is anything other than "1" opens the no-friends dialog, while "1" or a failed
     * call does nothing.
     */
    private void callCheckNumberAPI(){
        try{
            ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<checkPhoneNumberResponse> response = apiInterface.checkPhoneNumberExistsOrNot(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken());
            response.enqueue(new Callback<checkPhoneNumberResponse>() {
                @Override
                public void onResponse(Call<checkPhoneNumberResponse> call, Response<checkPhoneNumberResponse> response) {
                    if(response.isSuccessful()){
                        if(response.body().getPhone().equals("1")){

                        }else {
                            noFriendsPopUP();
                        }
                    }
                }

                @Override
                public void onFailure(Call<checkPhoneNumberResponse> call, Throwable t) {

                }
            });

        }catch (Exception e){

        }

    }

    /**
     * Fetches the user's contacts that are already known to the server and appends them to
     * mRecyclerContactItems; an empty or null list only changes the heading text. Exceptions while
     * reading the body are printed, not rethrown.
     */
    private void callContactListAPI(){
        try{
            ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<checkPhoneNumberResponse> response = apiInterface.checkContactListAPI(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken());
            response.enqueue(new Callback<checkPhoneNumberResponse>() {
                @Override
                public void onResponse(Call<checkPhoneNumberResponse> call, Response<checkPhoneNumberResponse> response) {
                    if(response.isSuccessful()){
                        try{
                            if(response.body().getList() != null && response.body().getList().size() > 0) {
                                // The list is appended to, not replaced, so each call adds its
                                // rows after any rows already in the adapter.
                                mRecyclerContactItems.addAll(response.body().getList());
                                contactListAdapter.notifyDataSetChanged();
                            } else {
                               txtContactYouKnow.setText(getString(R.string.none_of_your_contact_in_brimelio));
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<checkPhoneNumberResponse> call, Throwable t) {

                }
            });

        }catch (Exception e){

        }

    }


    /**
     * Opens the no-friends dialog. The permission-explanation panel is shown only while
     * "firstConnectRun" in the "prefs" file is still true (true by default), and its view is kept
     * in a field so the lifecycle hooks can hide it.
     */
    public void noFriendsPopUP() {

        SharedPreferences runCheck = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        Boolean isFirstRun = runCheck.getBoolean("firstConnectRun", true);

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.nofriends_popup);
        // The field always points at the most recently opened dialog's panel, replacing any
        // earlier one.
        view_contact_permision = (ConstraintLayout) dialog.findViewById(R.id.view_contact_permision);

        if (isFirstRun) {

            view_contact_permision.setVisibility(View.VISIBLE);
        }else {
            view_contact_permision.setVisibility(View.GONE);
        }
        ImageView close;
        Button cancel;
        Button connect;
        EditText txt;
        TextView learnMore;


        close = (ImageView) dialog.findViewById(R.id.close);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        txt = (EditText) dialog.findViewById(R.id.editTxt);
        learnMore = (TextView) dialog.findViewById(R.id.learn_more);
        // Pre-filled from simNumber, which is empty unless the SIM permission handler has already
        // run.
        txt.setText(simNumber);
        connect = dialog.findViewById(R.id.connect);

        learnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_contact_permision.setVisibility(View.GONE);
                // Opens the in-app web view with "url" and "title" extras for the contacts-access
                // explanation page.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);

                intent.putExtra("url", "https://www.app-site.example/English/contacts-access?device=app");
                intent.putExtra("title", "Learn More");
                startActivity(intent);
            }
        });

        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so both flags are stored before the permission
                // request starts; from then on the panel stays hidden in later dialogs.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                editor.putBoolean("firstConnectRun", false);
                editor.putBoolean("connectpermision", true);
                editor.commit();
                view_contact_permision.setVisibility(View.GONE);

                // The number read after this grant goes into simNumber only; this dialog's text
                // field keeps the value set when it opened, and the dialog stays open.
                requestPermissionsForSim();
            }
        });

        /*========================Close btn ================================*/
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_contact_permision.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        /*====================== Cancel btn ==============================*/
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_contact_permision.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });



        dialog.show();
    }

    /**
     * Order matters here: views and adapters first, then preferences, then cached data, then the
     * network refresh. The contact-list shortcut and the two contact calls come last because they
     * use those views and prefrences.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v_ = inflater.inflate(R.layout.fragment_connected, container, false);
        Log.d("Fragment", "ConnectedFragment onCreateView");
        initComponent(v_);
        // Must be set before the cached reads below; initData sets it again with a new instance.
        prefrences = new SharedPrefrences(getActivity());
        // A value of 2 under "contact_access_list" in "prefs_mode" opens straight onto the
        // known-contacts section, and the key is then reset to 0 so this happens once per setting.
        SharedPreferences shared_prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        int currentContactAccessedMode = shared_prefs.getInt("contact_access_list",0);

        // Cached suggestions are shown at once and showLoadingForSuggestionApi is cleared, so the
        // refresh in initData doesn't cover them with a loading view.
        if (!(prefrences.getFriendsSuggestionData() == null))
        {
            if (prefrences.getFriendsSuggestionData().size() > 0)
            {
                statefulLayout.showContent();
                no_record.setVisibility(View.GONE);
                statefulLayout.setVisibility(View.VISIBLE);

                connectedAdapter.addAll(prefrences.getFriendsSuggestionData());
                showLoadingForSuggestionApi = false;
            }
        }

        if (!(prefrences.getInvitationsData() == null))
        {
            if (prefrences.getInvitationsData().size() > 0)
            {
                recycleSearch.setVisibility(View.VISIBLE);

                // The cast requires the cached list to be an ArrayList; both the field and the
                // adapter receive the cached invitations.
                mInvitations = (ArrayList<Result>) prefrences.getInvitationsData();
                connectedSearchAdapter.addAll(prefrences.getInvitationsData());
            }
        }

        // --------------------get data from api-------------------------------------------//
        initData();

        if (currentContactAccessedMode==2) {
            rlCircle.setVisibility(View.VISIBLE);
            if (navView.getVisibility() == View.VISIBLE){
                navView.setVisibility(View.GONE);
            }
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.GONE);
                txtContactYouKnow.setVisibility(View.VISIBLE);
                contactFriendsRecycler.setVisibility(View.VISIBLE);
                empty_contact_list_msg.setVisibility(View.GONE);

                connectedFriendsRecycler.setVisibility(View.GONE);
                previousView.setVisibility(View.GONE);

            SharedPreferences.Editor editor = shared_prefs.edit();
            // remove followed by putInt on the same editor leaves the key stored as 0 after
            // commit.
            editor.remove("contact_access_list");
            editor.putInt("contact_access_list", 0);
            editor.commit();
        }

        // Both calls run after initData's three calls have been queued; their responses can arrive
        // in any order.
        callContactListAPI();
        callCheckNumberAPI();
        return v_;
    }

    /**
     * Reads every phone row from the contacts provider on the calling thread, making one
     * ContactModel per row, so a contact with two numbers gives two entries with the same contact
     * id. The loading state covers the read, and content is shown again afterwards.
     */
    public void GetContactsIntoArrayList() {

        statefulContactLayout.showLoading();
        cursor = getActivity().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        // Clearing first means repeated calls rebuild the list instead of adding duplicate rows to
        // it.
        StoreContacts.clear();
        while (cursor.moveToNext()) {
            // Set Name
            name = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // Set Phone Number
            phonenumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
            ContactModel contactsModel = new ContactModel(phonenumber, name, id);
            StoreContacts.add(contactsModel);

        }

        statefulContactLayout.showContent();
        if (StoreContacts.size()>0)
        {
            contactAdapter.addAllData(StoreContacts);
            // Contacts are posted only when user data exists and the shared flag is still false;
            // the flag is set as soon as the async call is queued, whatever its outcome.
            if (!Constant.isContactsOncePosted && prefrences.getUserData() != null)
            {
                postContacts();
                Constant.isContactsOncePosted = true;
            }

            noContact.setVisibility(View.GONE);
            recycleContacts.setVisibility(View.VISIBLE);
        }

        // Closed after the loop has copied every row into StoreContacts, so nothing reads the
        // cursor later.
        cursor.close();

    }
    /**
     * Sends all of StoreContacts with the user's credentials; when the server returns a non-empty
     * list of matching users, they go onto the top of the suggestions adapter through addAllOnTop.
     */
    private void postContacts(){
        ContactsRequest requestObject = new ContactsRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), StoreContacts);
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<ContactListResponse> tripCall = apiService.getVerifiedContactsDetails(requestObject);
        tripCall.enqueue(new Callback<ContactListResponse>() {
            @Override
            public void onResponse(Call<ContactListResponse> call, Response<ContactListResponse> response) {
                if (response.isSuccessful() && response.body().getList() != null && response.body().getList().size() > 0) {
                    Log.d("ContactsApiResponse",response.body().getList().toString());
                    connectedAdapter.addAllOnTop(response.body().getList());
                }
            }
            @Override
            public void onFailure(Call<ContactListResponse> call, Throwable t) {

            }
        });

    }
    /**
     * If READ_CONTACTS is already granted, shows the contacts list and reads it; otherwise shows
     * the no-contact placeholder and asks for the permission through requestPermissions.
     */
    private void checkAllowed(){
        if(ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            noContact.setVisibility(View.GONE);
            recycleContacts.setVisibility(View.VISIBLE);

            GetContactsIntoArrayList();
        }

        else {
            noContact.setVisibility(View.VISIBLE);
            recycleContacts.setVisibility(View.GONE);
            requestPermissions();
        }
    }

    /**
     * Returns an empty string when READ_PHONE_STATE is missing; otherwise it returns
     * getLine1Number, which can be null when the carrier doesn't provide a number.
     */
    private String getPhoneNumber() {
        TelephonyManager tMgr =(TelephonyManager)AppContextProvider.getAppContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String mPhoneNumber = tMgr.getLine1Number();
        return mPhoneNumber;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Logs every request code, including ones the switch below ignores.
        Log.d("APP LOG",""+requestCode);
        switch (requestCode) {
            // PERMISSION_REQUEST_CONTACT is used by askForContactPermission. An empty grantResults
            // means the request was cancelled. Only the first result is checked because only one
            // permission is requested.
            case PERMISSION_REQUEST_CONTACT:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted
                    Toast.makeText(getContext(), "Function Called", Toast.LENGTH_SHORT).show();
                    GetContactsIntoArrayList();
                } else {
                    Toast.makeText(getContext(), "No Permissions ", Toast.LENGTH_SHORT).show();
                }
            }
    }

    /**
     * Runs the same filter over four lists: it clears the filtered copy, keeps items whose
     * username (or contact name) contains the query after both are upper-cased, and installs a new
     * adapter over the copy. For example, "an" matches "Dan" and "ANNA" because "AN" occurs in
     * both "DAN" and "ANNA". The full lists stay untouched, so clearing the query can restore
     * them.
     */
    private void filterResult(CharSequence text) {
        String query = text.toString();
        filteredChats.clear();
        // looping through existing elements
        for (int i = 0; i < mChats.size(); i++) {
            // adding only if query equal to element
            if (mChats.get(i).getUsername().toUpperCase().contains(query.toUpperCase())) {
                // adding element to filtered list
                filteredChats.add(mChats.get(i));
            }
        }

        // The field now refers to the filtered adapter, so moveToNextItem counts filtered rows
        // until the query is cleared.
        connectedAdapter = new ConnectedAdapter(getActivity(), filteredChats);
        connectedAdapter.addListener(ConnectedFragment.this);
        recycleChat.setAdapter(connectedAdapter);

        // Invites
        filteredInvitation.clear();
        // looping through existing elements
        for (int i = 0; i < mInvitations.size(); i++) {
            // adding only if query equal to element
            if (mInvitations.get(i).getUsername().toUpperCase().contains(query.toUpperCase())) {
                // adding element to filtered list
                filteredInvitation.add(mInvitations.get(i));
            }
        }

        connectedSearchAdapter = new SearchConnectedAdapter(getActivity(), filteredInvitation, ConnectedFragment.this);
        connectedSearchAdapter.addListener(ConnectedFragment.this);
        recycleSearch.setAdapter(connectedSearchAdapter);

            // Contacts
        filteredContacts.clear();
        // looping through existing elements
        for (int i = 0; i < StoreContacts.size(); i++) {
            // adding only if query equal to element
            if (StoreContacts.get(i).getName().toUpperCase().contains(query.toUpperCase())) {
                // adding element to filtered list
                filteredContacts.add(StoreContacts.get(i));
            }
        }
        contactAdapter = new ContactsAdapter(getActivity(), filteredContacts);
        contactAdapter.addListener(ConnectedFragment.this);
        recycleContacts.setAdapter(contactAdapter);

        //connected friends list
        filteredconnectedFriendsList.clear();

        for(int i=0; i< connectedFriendsList.size(); i++)
        {
            if (connectedFriendsList.get(i).getUsername().toUpperCase().contains(query.toUpperCase())) {
                filteredconnectedFriendsList.add(connectedFriendsList.get(i));
            }
        }

        connectedFriendsAdapter = new ConnectedFriendsAdapter(getActivity(), filteredconnectedFriendsList);
        connectedFriendsAdapter.addListener(ConnectedFragment.this);
        connectedFriendsRecycler.setAdapter(connectedFriendsAdapter);


    }

    /**
     * Registers the fragment with Session for update and filter callbacks, then queues up to three
     * independent calls for suggestions, invitations and connected friends, whose responses may
     * arrive in any order. onCreateView calls it, and updateConnected calls it again to refresh.
     */
    public  void initData() {
        Session.mSetUpdateConnectedInterface(this);
        prefrences = new SharedPrefrences(getActivity());
        appDialogs = new AppDialogs(getActivity());
        Session.mSetApplyFilterInterface(this);
        // With no braces, only showLoading depends on the flag; the try block below always runs.
        if (showLoadingForSuggestionApi)
        statefulLayout.showLoading();
            try {
                ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
                // If getUserData() returns null, the resulting exception is swallowed by the catch
                // and no suggestions call is made; the next two calls test for null explicitly.
                Call<SuggestedPeopleModel> tripCall = apiService.getFiendsSuggestionList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
                tripCall.enqueue(new Callback<SuggestedPeopleModel>() {
                    @Override
                    public void onResponse(Call<SuggestedPeopleModel> call, Response<SuggestedPeopleModel> response) {

                        // The cache is cleared before the response is checked, so an unsuccessful
                        // or empty response leaves no cached suggestions for the next
                        // onCreateView.
                        prefrences.setFriendsSuggestionData(null);

                        if (response.isSuccessful()) {
                            if (response.body().getResult() !=null && !response.body().getResult().isEmpty()) {
                                statefulLayout.showContent();
                                no_record.setVisibility(View.GONE);
                                statefulLayout.setVisibility(View.VISIBLE);
                                connectedAdapter.addAll(response.body().getResult());
                                // Only non-empty results are cached, and onCreateView uses that
                                // cache to show suggestions before the network returns.
                                prefrences.setFriendsSuggestionData(response.body().getResult());
                            } else
                            {
                                no_record.setVisibility(View.GONE);
                                statefulLayout.setVisibility(View.GONE);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SuggestedPeopleModel> call, Throwable t) {
                        // The empty state appears only when no cached suggestions were shown;
                        // otherwise the cached content stays visible after a failure.
                        if (showLoadingForSuggestionApi)
                            statefulLayout.showEmpty();
                    }
                });
            }
            catch (Exception ex)
            {

            }

        // get invitations list

        if (prefrences.getUserData() != null) {
            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<SuggestedPeopleModel> call = apiService.getInvitationPeopleList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
            call.enqueue(new Callback<SuggestedPeopleModel>() {
                @Override
                public void onResponse(Call<SuggestedPeopleModel> call, Response<SuggestedPeopleModel> response) {
                    if (response.isSuccessful()) {
                        // A non-empty result replaces mInvitations and the cache; an empty or
                        // unsuccessful result hides the list and shows the empty message, with the
                        // title only in full view.
                        if (response.body().getResult() != null && response.body().getResult().size() != 0) {

                            recycleSearch.setVisibility(View.VISIBLE);
                            mInvitations = (ArrayList<Result>) response.body().getResult();
                            connectedSearchAdapter.addAll(response.body().getResult());
                            prefrences.setInvitationsData(response.body().getResult());
                        } else {
                            recycleSearch.setVisibility(View.GONE);

                            if (isInvitationFullView) {
                                no_invitations_alone.setVisibility(View.VISIBLE);
                                tvTitle.setVisibility(View.VISIBLE);
                            } else {
                                no_invitations_alone.setVisibility(View.VISIBLE);
                                tvTitle.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        if (isInvitationFullView) {
                            no_invitations_alone.setVisibility(View.VISIBLE);
                            tvTitle.setVisibility(View.VISIBLE);
                        } else {
                            no_invitations_alone.setVisibility(View.VISIBLE);
                            tvTitle.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onFailure(Call<SuggestedPeopleModel> call, Throwable t) {

                }
            });
        }

        txtAroundMe.setOnClickListener(this::onSuggestionRefreshClick);

        if (prefrences.getUserData() != null) {
            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<FriendsLocationResponse> call = apiService.getConnectedFriends(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
            call.enqueue(new Callback<FriendsLocationResponse>() {
                @Override
                public void onResponse(Call<FriendsLocationResponse> call, Response<FriendsLocationResponse> response) {
                    if (response.isSuccessful())
                    {
                        // Only a msg equal to "Successfully" (any case) counts as success.
                        // Constant.hasConnectedFriends records whether the list was non-empty, and
                        // a network failure leaves the flag unchanged.
                        if (response.body().getMsg().equalsIgnoreCase("Successfully"))
                        {
                            if (response.body().getList() !=null && response.body().getList().size()>0)
                            {
                                // The field is replaced by the response list while the adapter
                                // keeps the list it was built with, so filterResult searches this
                                // new list.
                                connectedFriendsList = response.body().getList();
                                connectedFriendsAdapter.addAll(response.body().getList());
                                Constant.hasConnectedFriends = true;
                            }else
                            {
                                Constant.hasConnectedFriends = false;
                            }
                        }
                        else
                        {
                            Constant.hasConnectedFriends = false;
                        }
                    }

                }

                @Override
                public void onFailure(Call<FriendsLocationResponse> call, Throwable t) {

                }
            });
        }

    }

    public void getData() {

    }

    @Override
    public void onClick(Result result) {
    }

    @Override
    public void onClickContact(final ContactModel contactModel) {
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Toggles sections rather than filtering: an empty query shows the suggestions and hides the
     * invitation list and its message, while any text hides the suggestions and shows the contacts
     * and the empty-invitations message. Returning false leaves SearchView's default handling in
     * place.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if(newText.length() == 0)
        {
            statefulLayout.setVisibility(View.VISIBLE);
            recycleSearch.setVisibility(View.GONE);
            no_invitations_alone.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }else
        {
            recycleContacts.setVisibility(View.VISIBLE);
            if (isInvitationFullView) {
                no_invitations_alone.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                no_invitations_alone.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            }
            statefulLayout.setVisibility(View.GONE);
        }

        return false;
    }

    @Override
    public void onClick(Datum datum) {

    }

    @Override
    public void getData(List<Result> mChats) {
    // Callback path by which other screens push suggestion results into this fragment's adapter.
    connectedAdapter.addAll(mChats);
    }

    @Override
    public void onProfileClickedInvite(String id) {
        // The id argument travels under the "user_name" extra, which is the key
        // UserProfileActivity receives here.
        Intent i = new Intent(getActivity(), UserProfileActivity.class);
        i.putExtra("user_name", id);
        getActivity().startActivity(i);
    }

    @Override
    public void messageList(String wp_user_id, String user_id, String userName) {

    }


    @Override
    public void messageList(String userId, String wpUserId, String userName, String photo) {
        // Opens the chat screen with the user id, name, getWpuserid-style id and photo as string
        // extras.
        Intent i = new Intent(getActivity(), ChatActivity.class);
        i.putExtra("userid", userId);
        i.putExtra("username", userName);
        i.putExtra("wp_user_id", wpUserId);
       i.putExtra("photo",photo);
       getActivity().startActivity(i);
    }

    @Override
    public void profileClick(String userId) {
        // Opens the timeline screen for the tapped user under the "userID" extra.
        Intent i = new Intent(getActivity(), MyTimelineActivityNative.class);
        i.putExtra("userID", userId);
        getActivity().startActivity(i);
    }

    @Override
    public void statusConnected(String userId, String action) {
    }


    /**
     * Drops the first cached suggestion whose userid matches ignoring case, saves the shortened
     * cache, then asks the server to reject the request. For example, with userid "12" listed
     * twice, only the first entry is removed because of the break. The adapter is not changed
     * here.
     */
    @Override
    public void removeRequest(String userId) {

        // The cached list replaces the mChats field, so filterResult later searches this shortened
        // list.
        mChats = prefrences.getFriendsSuggestionData();
        for (int i = 0; i < mChats.size() ; i++) {
            if (userId.equalsIgnoreCase(mChats.get(i).getUserid()))
            {
                mChats.remove(i);
                break;
            }
        }

        prefrences.setFriendsSuggestionData(mChats);

        ApiInterface apiService =
                APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<MessageModel> call = apiService.rejectRequest(userId,prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<MessageModel>() {
            @Override
            public void onResponse(Call<MessageModel> call, Response<MessageModel> response) {
                if (response.isSuccessful()) {
                    Log.e("responseData", response.body().getMsg().toString());
                }
            }

            @Override
            public void onFailure(Call<MessageModel> call, Throwable t) {
            }
        });

    }

    /**
     * Sends a follow action for the given user; the result is read from a successful body but not
     * used, and failures are ignored.
     */
    @Override
    public void statusFollowed(String userId, String action) {

        ApiInterface apiService =
                APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<RequestToConnectModel> call = apiService.requestToPersonFollow(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), userId, action);
        call.enqueue(new Callback<RequestToConnectModel>() {
            @Override
            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                if (response.isSuccessful()) {
                    response.body().getResult();
                }
            }

            @Override
            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
            }
        });
    }

    @Override
    public void updateConnected() {
        // Rerunning initData re-registers the Session callbacks and fetches all three lists again.
        initData();
    }

    /**
     * An action of "Connected" (any case) sends a connect request and, on success, refetches
     * connected friends using the same rules as initData; any other action sends a disconnect
     * request.
     */
    @Override
    public void statusConnectedNew(String userid, String action, Result model) {
        if (action.equalsIgnoreCase("Connected")) {
            Log.e("RequestJSON", userid);

            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<RequestToConnectModel> call = apiService.requestToPersonConnect(userid,prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()
            );

                    call.enqueue(new Callback<RequestToConnectModel>() {
                @Override
                public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                    if (response.isSuccessful()) {
                        if(prefrences.getUserData() != null) {
                            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
                            Call<FriendsLocationResponse> call1 = apiService.getConnectedFriends(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
                            call1.enqueue(new Callback<FriendsLocationResponse>() {
                                @Override
                                public void onResponse(Call<FriendsLocationResponse> call, Response<FriendsLocationResponse> response) {
                                    if (response.isSuccessful())
                                    {
                                        if (response.body().getMsg().equalsIgnoreCase("Successfully"))
                                        {
                                            if (response.body().getList() !=null && response.body().getList().size()>0)
                                            {
                                                // As in initData, the field is replaced and the list
                                                // is also added to the adapter through addAll.
                                                connectedFriendsList = response.body().getList();
                                                connectedFriendsAdapter.addAll(response.body().getList());
                                                Constant.hasConnectedFriends = true;
                                            }else
                                            {
                                                Constant.hasConnectedFriends = false;
                                            }
                                        }
                                        else
                                        {
                                            Constant.hasConnectedFriends = false;
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<FriendsLocationResponse> call, Throwable t) {

                                }
                            });
                        }
                        // The result is read and discarded; it has no effect beyond requiring a
                        // non-null body.
                        response.body().getResult();
                    }
                }

                @Override
                public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                }
            });
        } else {

            ApiInterface apiService =
                    APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<RequestToConnectModel> call = apiService.requestToPersonDisConnect(userid,prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
            call.enqueue(new Callback<RequestToConnectModel>() {
                @Override
                public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                    if (response.isSuccessful()) {
                        Log.e("responseData", response.body().getResult().toString());
                    }
                }

                @Override
                public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                }
            });
        }
    }

    /**
     * "Request Sent" (any case) accepts the invitation from that user; any other action cancels it
     * through the invite-disconnect endpoint. The token is deliberately left out of the log line.
     */
    @Override
    public void updateStatusInviteConnected(String userid, String action) {

        Log.e("UpdateInvitation","updateStatusInviteConnected: "+action+" ==> "+userid);
        // Throws NullPointerException if no user data is stored, before any request is made.
        Log.e("UpdateInvitation","updateStatusInviteConnected: "+ prefrences.getUserData().getUsername()+" ==> [token hidden]");
        if (action.equalsIgnoreCase("Request Sent")) {
            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<ConnectionAcceptModel> call = apiService.acceptConnectionRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), userid);
            call.enqueue(new Callback<ConnectionAcceptModel>() {
                @Override
                public void onResponse(Call<ConnectionAcceptModel> call, Response<ConnectionAcceptModel> response) {
                    if (response.isSuccessful()) {
                        Log.e("responseData", response.toString());

                    }
                    else{
                        // Only response.message() is logged; a toast shows any exception that
                        // logging throws.
                        try {
                            Log.e("responseData","Not successful "+response.message());
                        }
                        catch (Exception ex)
                        {
                            Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ConnectionAcceptModel> call, Throwable t) {
                }
            });
        } else {
            ApiInterface apiService =
                    APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<RequestToConnectModel> call = apiService.requestToPeopleInviteDisConnect(userid, prefrences.getUserData().getUsername(),  prefrences.getUserData().getToken());
            call.enqueue(new Callback<RequestToConnectModel>() {
                @Override
                public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                    if (response.isSuccessful()) {
                        Log.e("responseData", response.body().getResult().toString());
                    }
                }

                @Override
                public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Only the "invite" action does anything: it hides the invitation list and shows the empty
     * message, with the title only in full view.
     */
    @Override
    public void closeClicked(String action) {
        if (action.equalsIgnoreCase("invite")) {
            recycleSearch.setVisibility(View.GONE);

            if (isInvitationFullView) {
                no_invitations_alone.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
            }
            else {
                no_invitations_alone.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void moveToNextItem() {
        // Scrolls one row past the last fully visible item unless that item is already the last.
        // For example, with 10 rows and row 4 last fully visible it scrolls to 5, and at row 9 it
        // stops. When no row is fully visible, the position is NO_POSITION (-1), so it scrolls to
        // 0.
        if (recyclerChatManager.findLastCompletelyVisibleItemPosition() < (connectedAdapter.getItemCount() - 1)) {
            recyclerChatManager.smoothScrollToPosition(recycleChat, new RecyclerView.State(),  recyclerChatManager.findLastCompletelyVisibleItemPosition() + 1);
        }
    }

    @Override
    public void removeConnection(String userID) {
        // The progress dialog is hidden on success, on an unsuccessful response and on failure, so
        // every outcome closes it.
        appDialogs.showProgressDialog();
        ApiInterface apiService =
                APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<MessageModel> call = apiService.unConnected(userID,prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<MessageModel>() {
            @Override
            public void onResponse(Call<MessageModel> call, Response<MessageModel> response) {
                if (response.isSuccessful()) {
                    Log.e("responseData", response.body().getMsg().toString());

                 appDialogs.hideProgressDialog();

                }else
                {
                    appDialogs.hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<MessageModel> call, Throwable t) {
                try {
                    // Wrapped so a failure to hide the dialog after the screen is gone doesn't
                    // escape the callback.
                    appDialogs.hideProgressDialog();
                } catch (Exception ex) {
                }

            }
        });

    }

    @Override
    public void onContactsPermission() {
    }


    @Override
    public void onInviteClick(ContactModel model) {

        // message must be set before checkWhatsAppOrNot, because both sendSms and shareSocial read
        // the field instead of taking it as a parameter.
        message = "Check out my travel plans in this mobile app,\n"+"https://play.google.com/store/apps/details?id=com.brimelio.english";

         checkWhatsAppOrNot(getActivity(),model);
    }

    public void requestPermissionsForSim()
    {
        // A new RxPermissions bound to the fragment asks for READ_PHONE_STATE, and the combined
        // result goes to handleSimPermissionResult.
        new RxPermissions(this).requestEachCombined(Manifest.permission.READ_PHONE_STATE).subscribe(this::handleSimPermissionResult);
    }
    public void requestPermissions()
    {
        // Bound to the activity rather than the fragment; the result reaches
        // handleRequestPermissionsResult.
        new RxPermissions(getActivity()).requestEachCombined(android.Manifest.permission.READ_CONTACTS)
                .subscribe(this::handleRequestPermissionsResult);
    }
    @Override
    public void onPause() {
        super.onPause();
        try
        {
            // view_contact_permision stays null until noFriendsPopUP has run, so this throws
            // NullPointerException in that case; the catch prints it instead of crashing the
            // lifecycle call.
            view_contact_permision.setVisibility(View.GONE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        try
        {
            view_contact_permision.setVisibility(View.GONE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try
        {
            view_contact_permision.setVisibility(View.GONE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void sendSms(Activity activity, String name, String phoneNumber) {

        // Uses a VIEW intent with the legacy SMS MIME type, passing the text as "sms_body" and the
        // recipient as "address".
        Intent smsIntent = new Intent("android.intent.action.VIEW");
        smsIntent.putExtra("sms_body", message);
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", phoneNumber);
        activity.startActivity(smsIntent);
    }
    private void shareSocial(Activity activity, ContactModel data) {
        Intent sendIntent = new Intent();
       String msg=message;
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Join TripPlans");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        // Shares the invite message as plain text through the system chooser, so the user picks
        // the target app.
        activity.startActivity(Intent.createChooser(sendIntent, "Invite Friend"));
    }
    // Shares through the chooser when the contact has a WhatsApp account, otherwise falls back to SMS
    private void checkWhatsAppOrNot(Activity activity, ContactModel model) {
        String[] PROJECTION = new String[]{
                ContactsContract.RawContacts._ID,
        };
        // Matches raw contacts that belong to this contact id and whose account type equals the
        // second argument; "IN (?)" with one placeholder works as an equality test.
        String selection = ContactsContract.RawContacts.CONTACT_ID +
                " = ? AND " + ContactsContract.RawContacts.ACCOUNT_TYPE + " IN (?)";
        String[] selectionArgs = new String[]{ model.getContactID(), "com.whatsapp" };
        ContentResolver contentResolver = activity.getContentResolver();
        Cursor rawContactCursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,
                PROJECTION, selection, selectionArgs, null);
        // Any matching raw contact means the contact has an account of that type, so the share
        // chooser is used; no match falls back to SMS.
        if(rawContactCursor.moveToNext()){
            String id_ = rawContactCursor.getString(0);
            shareSocial(activity, model);
        }else{
            sendSms(activity, model.getName(), model.getPhoneNumber());
        }
        // Closed on both branches once the decision has been made.
        rawContactCursor.close();
    }


    ////////  AskContactPermission() is different from requestPermission()



    private  void askForContactPermission() {
        // Below API 23 permissions are granted at install time, so contacts are read without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_CONTACTS},
                        PERMISSION_REQUEST_CONTACT);
            } else {
                GetContactsIntoArrayList();
            }
        } else {
            GetContactsIntoArrayList();
        }
    }

    /**
     * On a grant under API 23 and above, it walks every active subscription and keeps the number
     * of the last one whose number isn't null. For example, with two SIMs that both report
     * numbers, the second wins. Below API 23 it uses getPhoneNumber. A denial leaves simNumber
     * unchanged.
     */
    private void handleSimPermissionResult(Permission permissionResult) throws Exception {
        if (permissionResult.granted) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {

                    SubscriptionManager localSubscriptionManager = SubscriptionManager.from(AppContextProvider.getAppContext());
                    List<SubscriptionInfo> localList = localSubscriptionManager.getActiveSubscriptionInfoList();
                    // The null check in the loop condition covers a device with no active
                    // subscriptions, where the list can be null.
                    for (int i = 0; localList != null && i < localList.size(); i++)
                    {
                        SubscriptionInfo simInfo = localList.get(i);
                        Log.d("TAG", "number " + simInfo.getNumber());
                        Log.d("TAG", "network name : " + simInfo.getCarrierName());
                        Log.d("TAG", "country iso " + simInfo.getCountryIso());
                        if (simInfo.getNumber()!=null)
                        simNumber = simInfo.getNumber();
                    }

                }

            } else {
                simNumber = getPhoneNumber();
            }


        }
    }

    private void onContactPermissionClick(View v) {
        // requestEach emits one Permission per requested name; here that means a single emission
        // for READ_CONTACTS.
        rxPermissions.requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(this::handleInitPermissionResult);
    }

    private void handleRequestPermissionsResult(Permission permissionResult) throws Exception {
        // Reads contacts only when granted; a denial does nothing.
        if (permissionResult.granted) {
            GetContactsIntoArrayList();
        }
    }

    // Static entry points for ConnectedClickListener and ConnectedResultConsumer. accept() there
    // throws nothing, so a failing handler's exception is only printed.
    static void forwardContactPermissionClick(ConnectedFragment fragment, View v) {
        fragment.onContactPermissionClick(v);
    }

    /**
     * Lets code in this package trigger the location-based suggestion refresh without access to
     * the private handler.
     */
    static void forwardSuggestionRefresh(ConnectedFragment fragment, View v) {
        fragment.onSuggestionRefreshClick(v);
    }

    static void forwardSimPermissionResult(ConnectedFragment fragment, Permission permission) {
        try {
            fragment.handleSimPermissionResult(permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void forwardRequestPermissionsResult(ConnectedFragment fragment, Permission permission) {
        try {
            fragment.handleRequestPermissionsResult(permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void forwardInitPermissionResult(ConnectedFragment fragment, Permission permission) {
        try {
            fragment.handleInitPermissionResult(permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A grant shows the contacts list and reads it. shouldShowRequestPermissionRationale being
     * true means the user denied but can still be asked again; the last branch covers a denial
     * where the system will no longer prompt.
     */
    private void handleInitPermissionResult(Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            noContact.setVisibility(View.GONE);
            recycleContacts.setVisibility(View.VISIBLE);
            GetContactsIntoArrayList();
        } else if (permissionResult.shouldShowRequestPermissionRationale) {
            Toast.makeText(getActivity(), "Denied permission without ask never again", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "Permission denied, can't enable the camera", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries suggestions near MainActivity's stored latitude and longitude, which are sent as
     * strings. Unlike initData, the results are added to the adapter without being cached, and an
     * empty result hides the layout and shows no_record.
     */
    private void onSuggestionRefreshClick(View v) {
        statefulLayout.showLoading();
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        // Uses getUserid() as the first argument, unlike the other calls, and throws
        // NullPointerException when no user data is stored.
        Call<SuggestedPeopleModel> call = apiService.getPopleAsPerLocation(prefrences.getUserData().getUserid(),
                "50",
                MainActivity.latitude + "",
                MainActivity.longitude + "",
                prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()
        );
        call.enqueue(new Callback<SuggestedPeopleModel>() {
            @Override
            public void onResponse(Call<SuggestedPeopleModel> call, Response<SuggestedPeopleModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult() != null && !response.body().getResult().isEmpty() ) {
                        statefulLayout.showContent();
                        no_record.setVisibility(View.GONE);
                        statefulLayout.setVisibility(View.VISIBLE);
                        connectedAdapter.addAll(response.body().getResult());
                    } else {
                        statefulLayout.showEmpty();
                        no_record.setVisibility(View.VISIBLE);
                        statefulLayout.setVisibility(View.GONE);
                    }

                } else {
                    try {
                        // Wrapped so that an exception while updating the layout after a failed
                        // response is shown as a toast instead of escaping the callback.
                        statefulLayout.showEmpty();
                        Log.e("fail", "fail");
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuggestedPeopleModel> call, Throwable t) {
                try {
                    statefulLayout.showEmpty();
                    Log.e("fail", "fail");
                } catch (Exception e) {

                }
            }
        });
    }
}
