/*
 * Shows a paged list of people who match a search or a filter that the launching intent passes in,
 * and lets the user act on each person. onCreate reads the search text, search type and filter
 * fields from the intent, sets the title and empty-state text, and builds the adapter over the
 * shared arrayList. It then makes the first request: getFilteretdData when a filter was passed,
 * otherwise getData. A scroll listener loads later pages through getData, and it shares
 * currentPage, isLoading and isLastPage with the request callbacks. Adapter callbacks open a chat,
 * open the plan screen for a tapped row, or send a connect or follow request chosen by the row's
 * status label.
 */
package com.brimelio.english;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TravelFriendsListAdapter;
import com.brimelio.english.Model.connectModel.RemoveConnectModel;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.Model.travelFriendListModel.ListModel;
import com.brimelio.english.Model.travelFriendListModel.TravelFriendListResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.controller.PaginationListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelFriendListActivity extends BaseActivity implements TravelFriendsListAdapter.ConnectedListener {

    public RecyclerView recyclerView;
    public TravelFriendsListAdapter friendListAdapter;
    /**
     * The adapter is built over this same list object. getData clears it or appends to it in
     * place, and Selection reads rows from it by position, so it must not be swapped for a new
     * list.
     */
    public ArrayList<ListModel> arrayList = new ArrayList<ListModel>();
    public ImageView back_btn;
    public TextView people_planning_tv;
    public LinearLayout nofriends, progress_bar;
    public TextView textViewwww;
    /**
     * onCreate overwrites this with the "SearchText" extra, which is null when the extra is
     * absent.
     */
    public String searchTxt = "";
    /**
     * Decides at start-up between the filtered request and the paged search request.
     * mReceiverFilter resets it to false.
     */
    private Boolean isFilterAdded = false;
    /**
     * onCreate fills these from the intent, and getFilteretdData sends them unchanged. onCreate
     * never sets rating, so it stays "".
     */
    private String status = "", gender = "", religion = "", age_min = "", age_max = "", rating = "", hometown = "";
    /**
     * A value of "0" puts searchTxt in the fifth argument of getData's request, and any other
     * value puts it in the fourth. A value of "1" also picks the "people planning" title in
     * onCreate.
     */
    private String searchType = "";
    /**
     * On any broadcast it clears isFilterAdded. It does not trigger a reload.
     */
    private BroadcastReceiver mReceiverFilter = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                isFilterAdded = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Starts at 1 for the first load. loadMoreItems raises it by one before getData sends it as a
     * string.
     */
    private int currentPage = 1;
    /**
     * Becomes true once currentPage reaches totalPage, and is reported to PaginationListener
     * through isLastPage().
     */
    private boolean isLastPage = false;
    /**
     * Caps paging. With 10, the scroll that moves currentPage from 9 to 10 still fetches page 10
     * and then sets isLastPage, so page 11 is never requested.
     */
    public final int totalPage = 10;
    /**
     * loadMoreItems sets this to true, and every callback of getData sets it back to false. It
     * reaches PaginationListener through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Read from the stored user data in onCreate and sent with every list request.
     */
    public String token;
    public String user_name;

    /**
     * Acts only when msg is exactly "No user exist". It signs out of Firebase, clears the stored
     * user data, toasts, and replaces this screen with the login screen. Any other message does
     * nothing, and a null msg throws.
     */
    public void checkForExpiry(String msg) {
        if (msg.equals("No user exist")) {
            FirebaseAuth.getInstance().signOut();
            prefrences.setUserData(null);
            Toast.makeText(getApplicationContext(), "Session Expired !", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(TravelFriendListActivity.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Fetches page currentPage and merges it into arrayList. With clearPrevious true it replaces
     * the rows (the first load); with false it appends them (paging). Both branches handle the
     * reply the same way. A null body, as with an HTTP error, shows nofriends and keeps the rows
     * already loaded. A failure toasts and hides the progress bar.
     */
    public void getData(boolean showProgress, final boolean clearPrevious) {
        if (showProgress) {
            progress_bar.setVisibility(View.VISIBLE);
        }

        // For searchType "0" searchTxt goes in the slot after the empty string. Other types put
        // searchTxt one slot earlier. Both send currentPage.
        if (searchType.equalsIgnoreCase("0")) {
            Call<TravelFriendListResponse> call = APIClient.getClient(this).create(ApiInterface.class).getFriendsTravelPlanList(user_name, token,
                    Integer.toString(currentPage), "", searchTxt, "1");
            call.enqueue(new Callback<TravelFriendListResponse>() {
                @Override
                public void onResponse(Call<TravelFriendListResponse> call, Response<TravelFriendListResponse> response) {
                    progress_bar.setVisibility(View.GONE);
                    isLoading = false;
                    if (response.body() != null) {
                        nofriends.setVisibility(View.GONE);
                        Log.e("response", "" + response.body());
                        // The list is cleared only once the reply arrives, so the old rows stay
                        // visible while the request is in flight.
                        if (clearPrevious) {
                            arrayList.clear();
                        }
                        for (ListModel listModel : response.body().getList()) {
                            arrayList.add(listModel);
                        }
                        // Emptiness is judged on the whole list, not on this page. For example,
                        // page 1 returns 5 rows and page 2 returns 0: the size is still 5, so the
                        // list stays shown and nofriends stays hidden.
                        if (arrayList.size() > 0) {
                            friendListAdapter.notifyDataSetChanged();
                        } else {
                            nofriends.setVisibility(View.VISIBLE);
                        }
                    } else {
                        nofriends.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<TravelFriendListResponse> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "failure", Toast.LENGTH_LONG).show();
                    progress_bar.setVisibility(View.GONE);
                    isLoading = false;
                }
            });
        } else {
            // Same request and reply handling as above, except that searchTxt moves to the fourth
            // argument and the fifth gets an empty string.
            Call<TravelFriendListResponse> call = APIClient.getClient(this).create(ApiInterface.class).getFriendsTravelPlanList(user_name, token,
                    Integer.toString(currentPage), searchTxt, "", "1");
            call.enqueue(new Callback<TravelFriendListResponse>() {
                @Override
                public void onResponse(Call<TravelFriendListResponse> call, Response<TravelFriendListResponse> response) {
                    progress_bar.setVisibility(View.GONE);
                    isLoading = false;
                    if (response.body() != null) {
                        nofriends.setVisibility(View.GONE);
                        Log.e("response", "" + response.body());
                        if (clearPrevious) {
                            arrayList.clear();
                        }
                        for (ListModel listModel : response.body().getList()) {
                            arrayList.add(listModel);
                        }
                        if (arrayList.size() > 0) {
                            friendListAdapter.notifyDataSetChanged();
                        } else {
                            nofriends.setVisibility(View.VISIBLE);
                        }
                    } else {
                        nofriends.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<TravelFriendListResponse> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "failure", Toast.LENGTH_LONG).show();
                    progress_bar.setVisibility(View.GONE);
                    isLoading = false;
                }
            });
        }
    }

    /**
     * Sends every filter value with page "1" and replaces arrayList with the reply's rows. It does
     * not change currentPage, isLoading or isLastPage, so pages loaded by scrolling afterwards
     * come from getData's search request.
     */
    public void getFilteretdData() {
        progress_bar.setVisibility(View.VISIBLE);
        Call<TravelFriendListResponse> call = APIClient.getClient(this).create(ApiInterface.class).getFilteredFriendsTravelPlanList(user_name, token, "1", searchTxt,
                hometown, age_min, age_max, gender, status, rating, religion);
        call.enqueue(new Callback<TravelFriendListResponse>() {
            @Override
            public void onResponse(Call<TravelFriendListResponse> call, Response<TravelFriendListResponse> response) {
                progress_bar.setVisibility(View.GONE);
                if (response.body() != null) {
                    nofriends.setVisibility(View.GONE);
                    Log.e("response", "" + response.body());
                    // Cleared and refilled with no size check, so an empty result leaves a blank
                    // list with nofriends hidden.
                    arrayList.clear();
                    arrayList.addAll(response.body().getList());
                    friendListAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(TravelFriendListActivity.this, "error", Toast.LENGTH_SHORT).show();
                    nofriends.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TravelFriendListResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "failure", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The three setup hooks from BaseActivity are left empty here because onCreate does all of
     * this screen's setup itself.
     */
    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onClick(Result result) {

    }

    /**
     * Opens the chat screen for the chosen person, passing "userid", "username" and "photo". It
     * starts from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
     * required.
     */
    @Override
    public void messageList(String id, String name, String profilephoto) {
        Intent intentt = new Intent(getApplicationContext(), ChatActivity.class);
        intentt.putExtra("userid", id);
        intentt.putExtra("username", name);
        intentt.putExtra("photo", profilephoto);
        intentt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intentt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travelfriendlist_activity);
        // Assigned before anything reads it. The token lookup below, checkForExpiry and
        // statusConnected all use prefrences.
        prefrences = new SharedPrefrences(TravelFriendListActivity.this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        people_planning_tv = (TextView) findViewById(R.id.people_planning_tv);
        nofriends = (LinearLayout) findViewById(R.id.nofriends);
        progress_bar = (LinearLayout) findViewById(R.id.progress_bar);
        textViewwww = (TextView) findViewById(R.id.textViewwww);

        // Each extra is read without a default. searchType is dereferenced just below, so the
        // launching intent must supply it or onCreate throws.
        searchTxt = getIntent().getStringExtra("SearchText");
        isFilterAdded = getIntent().getBooleanExtra("isFilterAdded", false);
        status = getIntent().getStringExtra("status");
        gender = getIntent().getStringExtra("gender");
        age_min = getIntent().getStringExtra("age_min");
        age_max = getIntent().getStringExtra("age_max");
        religion = getIntent().getStringExtra("religion");
        hometown = getIntent().getStringExtra("hometown");
        searchType = getIntent().getStringExtra("searchType");

        // With "1" the title and empty text describe people planning a trip to searchTxt. Any
        // other value uses the generic search-result label for both.
        if (searchType.equalsIgnoreCase("1")) {
            people_planning_tv.setText(getResources().getText(R.string.people_planning) + " " + searchTxt);
            textViewwww.setText(getResources().getString(R.string.nopeopletravellist) + " " + searchTxt);
        } else {
            people_planning_tv.setText(getResources().getText(R.string.search_result) + " " + searchTxt);
            textViewwww.setText(getResources().getString(R.string.search_result) + " " + searchTxt);
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TravelFriendListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Tapping a row opens the plan screen with check_val "1" and the row serialized to JSON by
        // Gson under "data".
        friendListAdapter = new TravelFriendsListAdapter(TravelFriendListActivity.this, arrayList, new TravelFriendsListAdapter.ItemSelection() {
            @Override
            public void Selection(int pos) {
                Intent intent = new Intent(TravelFriendListActivity.this, PlanLocationActivity.class);
                intent.putExtra("check_val", "1");
                intent.putExtra("data", new Gson().toJson(arrayList.get(pos)));
                startActivity(intent);
            }
        });
        friendListAdapter.addListener(this);
        recyclerView.setAdapter(friendListAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new PaginationListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                Log.d("LoadMore", "" + currentPage);
                getData(true, false);
                if (currentPage >= totalPage) {
                    isLastPage = true;
                }
            }
        });

        // Read after the scroll listener is attached but before the first request, which is the
        // first code to send them.
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        // The try covers only building and queuing the call. Reply errors arrive later in the
        // callbacks, outside this block.
        try {
            if (isFilterAdded) {
                getFilteretdData();
            } else {
                getData(true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        if (mReceiverFilter != null) {
            LocalBroadcastManager.getInstance(TravelFriendListActivity.this).unregisterReceiver(mReceiverFilter);
        }
        super.onDestroy();
    }

    /**
     * Turns the label the adapter reports for person id into a server call. "Connect" sends a
     * connect request, "Follow" follows with "1", "Following" sends the same follow call with "0",
     * "Connected" disconnects, and "Request Sent" removes the pending request. Labels match
     * ignoring case, and any other label does nothing. Replies are only logged or read, failures
     * are ignored, and the list is not reloaded.
     */
    @Override
    public void statusConnected(String id, String status) {
        if (status.equalsIgnoreCase("Connect")) {
            ApiInterface apiService = APIClient.getClient(getApplicationContext()).create(ApiInterface.class);
            Call<RequestToConnectModel> call = apiService.requestToPersonConnect(id, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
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
        } else if (status.equalsIgnoreCase("Follow")) {
            ApiInterface apiService = APIClient.getClient(getApplicationContext()).create(ApiInterface.class);
            Call<RequestToConnectModel> call = apiService.requestToPersonFollow(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), id, "1");

            call.enqueue(new Callback<RequestToConnectModel>() {
                @Override
                public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                    try {
                        if (response.isSuccessful()) {
                            // The result is read and dropped. The try keeps a null body from
                            // crashing the callback.
                            response.body().getResult();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                }
            });
        } else if (status.equalsIgnoreCase("Following")) {
            ApiInterface apiService = APIClient.getClient(getApplicationContext()).create(ApiInterface.class);
            Call<RequestToConnectModel> call = apiService.requestToPersonFollow(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), id, "0");

            call.enqueue(new Callback<RequestToConnectModel>() {
                @Override
                public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                    try {
                        if (response.isSuccessful()) {
                            response.body().getResult();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                }
            });
        } else if (status.equalsIgnoreCase("Connected")) {
            ApiInterface apiService = APIClient.getClient(getApplicationContext()).create(ApiInterface.class);
            Call<RequestToConnectModel> call = apiService.requestToPersonDisConnect(id, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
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
        } else if (status.equalsIgnoreCase("Request Sent")) {
            ApiInterface apiService = APIClient.getClient(getApplicationContext()).create(ApiInterface.class);
            // Uses the separate remove endpoint, whose reply model carries a message instead of a
            // result.
            Call<RemoveConnectModel> call = apiService.requestToRemoveConnect(id, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
            call.enqueue(new Callback<RemoveConnectModel>() {
                @Override
                public void onResponse(Call<RemoveConnectModel> call, Response<RemoveConnectModel> response) {
                    if (response.isSuccessful()) {
                        Log.e("responseData", response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<RemoveConnectModel> call, Throwable t) {

                }
            });
        }
    }
}
