/*
 * Shows two lists on one screen: the user's own plans and plans shared by connections, each
 * fetched asynchronously through Retrofit with the username and token kept in SharedPrefrences.
 * onCreateView looks up both progress views, then runs setMyPlansData and setConnectionPlansData;
 * each one wires its RecyclerView and starts its request. Each response switches its section
 * between the list and an empty-state layout. Picking an own plan hands its coordinates and dates
 * to Session.getGetLocationInterface and closes the host. Picking a connection plan opens
 * PlanLocationActivity with the plan as JSON, and the join action posts the plan id to join_plan.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FriendsPlanAdapter;
import com.brimelio.english.Adapter.MyPlanAdapter;
import com.brimelio.english.AllPlansActivity;
import com.brimelio.english.Model.MakePlanResponse;
import com.brimelio.english.Model.MyPlanResponse;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.PlanLocationActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.ParentListener;
import com.brimelio.english.utils.Session;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import com.google.gson.Gson;

public class AllPlansFragment extends Fragment {

    public RecyclerView connectionPlanRecyclerView, recycler_myplans;
    public LinearLayout nofriends, linearLayout,connectionPlanProgress,myPlanProgress,travelLayout;
    public RelativeLayout relativeLayout;
    /**
     * Backs MyPlanAdapter; getMyPlansData clears and refills this same instance so that
     * notifyDataSetChanged reaches the adapter that already holds it.
     */
    public ArrayList<MyPlanResponse.List> arrayList1 = new ArrayList<>();
    public MyPlanAdapter myPlansAdapter;
    public FriendsPlanAdapter recycleImageAdapter;
    public Button addFriends, buttonTravel, buttonTravel2;
    public Activity activity;
    private SharedPrefrences prefrences;
    /**
     * token and user_name are read from the stored user data and sent with every request here;
     * avator is the stored photo value handed to MyPlanAdapter.
     */
    public String token, user_name, avator = "";
    /**
     * Taken from the host activity's intent and passed unchanged to PlanLocationActivity when a
     * connection plan is opened.
     */
    public Double currentLat, currentLong;
    public ImageView back_btn;
    public EditText edt_search;
    /**
     * Non-null only when the host is an AllPlansActivity; getConnectionPlansData calls allplanBtn
     * on it once a successful response arrives.
     */
    public ParentListener parentListener;

    /**
     * Replaced as a whole by each successful connection-plans response, and a new
     * FriendsPlanAdapter is built over the new list.
     */
    public ArrayList<TravPlanResponse.K> arrayList = new ArrayList<>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public boolean status = false;

    public AllPlansFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The host must implement ParentListener for this cast; any other host leaves
        // parentListener null.
        if (activity instanceof AllPlansActivity) {
            parentListener = (ParentListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_plans_fragment, container, false);
         // The progress views are looked up before either setup method runs, because both fetch
         // methods make them visible straight away.
         connectionPlanProgress = view.findViewById(R.id.connectionPlansProgress);
         myPlanProgress = view.findViewById(R.id.myPlansProgress);
        // setMyPlansData runs first, so its list and request are set up before the connection
        // section; each setup method reads token and user_name itself before its request.
        setMyPlansData(view);
        setConnectionPlansData(view);
        return view;
    }

    private void setConnectionPlansData(View view) {
        connectionPlanRecyclerView = view.findViewById(R.id.ConnectionPlansRecycler);
        nofriends = view.findViewById(R.id.nofriends);
        addFriends = view.findViewById(R.id.addfriends);
        relativeLayout = view.findViewById(R.id.relativeLayout);
        linearLayout = view.findViewById(R.id.linearLayout);
        prefrences = new SharedPrefrences(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        connectionPlanRecyclerView.setLayoutManager(layoutManager);
        // When the intent lacks these extras, the coordinates default to 0.0.
        currentLat = getActivity().getIntent().getDoubleExtra("currentLat", 00000);
        currentLong = getActivity().getIntent().getDoubleExtra("currentLong", 00000);

        // Must be read before getConnectionPlansData below, which sends both token and user_name.
        token = prefrences.getUserData().getToken();
        Log.e("mytoken", "===== " + token);
        user_name = prefrences.getUserData().getUsername();


        // Exceptions thrown while building or enqueuing the request are printed and not rethrown,
        // so the view is still returned.
        try {
            getConnectionPlansData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        addFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Reports RESULT_OK to whatever activity started the host, then closes it; the
                    // add-friends flow itself is left to that caller.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setMyPlansData(View view) {

        recycler_myplans = view.findViewById(R.id.myPlansRecycler);

        back_btn = view.findViewById(R.id.back_btn);
        travelLayout = view.findViewById(R.id.travelLayout);

        prefrences = new SharedPrefrences(getActivity());
        avator = prefrences.getUserData().getPhoto();
        buttonTravel = view.findViewById(R.id.buttonTravel);
        buttonTravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Travel button passes no plan, zero coordinates, empty strings and a true flag,
                // while a plan click passes false, then closes the host.
                Session.getGetLocationInterface(null, 0.0, 0.0, "", "", "", true);
                getActivity().finish();

            }
        });

        LinearLayoutManager sd = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_myplans.setLayoutManager(sd);

        myPlansAdapter = new MyPlanAdapter(getActivity(), avator, arrayList1, new MyPlanAdapter.SelectionItem() {
            @Override
            public void ItemClick(int id) {
                // Coordinates are stored as one "lat,long" string; for example "12.5,77.6" splits
                // into 12.5 and 77.6. A value without a comma makes latlong[1] throw
                // ArrayIndexOutOfBoundsException, and non-numeric parts throw
                // NumberFormatException.
                Log.e("click", arrayList1.get(id).getCoordiantes());
                String[] latlong = arrayList1.get(id).getCoordiantes().split(",");

                Session.getGetLocationInterface(arrayList1.get(id),
                        Double.parseDouble(latlong[0]), Double.parseDouble(latlong[1]),
                        arrayList1.get(id).getLocation(), arrayList1.get(id).getStartDate(),
                        arrayList1.get(id).getEndDate(), false
                );
                getActivity().finish();
            }

        });
        recycler_myplans.setAdapter(myPlansAdapter);

        // Set before getMyPlansData, which sends them with the request.
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        getMyPlansData();
    }


    /**
     * Shows the progress view and requests get_friends_plan. Any response or failure hides it
     * again. A body whose trimmed msg is "successfully" with a non-empty list shows the list and
     * calls allplanBtn(true). The same msg with a null or empty list calls allplanBtn(false) and
     * shows nofriends. Another msg shows nofriends without calling the listener. A null body shows
     * an "error" toast.
     */
    public void getConnectionPlansData() {
        connectionPlanProgress.setVisibility(View.VISIBLE);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<TravPlanResponse> call = apiService.get_friends_plan(user_name, token);
        call.enqueue(new Callback<TravPlanResponse>() {
            @Override
            public void onResponse(Call<TravPlanResponse> call, retrofit2.Response<TravPlanResponse> response) {
                connectionPlanProgress.setVisibility(View.GONE);
                if (response.body() != null) {
                    Log.e("response", "" + response.body());
                    if (response.body().getMsg().trim().equals("successfully")) {
                        if (response.body().getkArrayList() != null && response.body().getkArrayList().size() > 0) {
                            AllPlansFragment.this.connectionPlanRecyclerView.setVisibility(View.VISIBLE);
                            AllPlansFragment.this.nofriends.setVisibility(View.GONE);
                                parentListener.allplanBtn(true);
                                AllPlansFragment.this.arrayList = response.body().getkArrayList();
                                if (AllPlansFragment.this.arrayList.size() == 0) {
                                    AllPlansFragment.this.connectionPlanRecyclerView.setVisibility(View.GONE);
                                    AllPlansFragment.this.nofriends.setVisibility(View.VISIBLE);
                                } else {
                                    // Item selection sends check_val "1", the chosen plan
                                    // serialized by Gson, and the current coordinates to
                                    // PlanLocationActivity, then finishes the host.
                                    recycleImageAdapter = new FriendsPlanAdapter(AllPlansFragment.this.getActivity(), AllPlansFragment.this.arrayList, new FriendsPlanAdapter.ItemSelection() {
                                        public void Selection(int id) {
                                            Intent intent = new Intent(AllPlansFragment.this.getActivity(), PlanLocationActivity.class);
                                            intent.putExtra("check_val", "1");
                                            intent.putExtra("data", new Gson().toJson(arrayList.get(id)));
                                            intent.putExtra("currentLat", currentLat);
                                            intent.putExtra("currentLong", currentLong);
                                            AllPlansFragment.this.startActivity(intent);
                                            getActivity().finish();
                                        }

                                        @Override
                                        public void join_plan(int id) {
                                            // The join action passes the tapped plan to
                                            // joinFriendPlan; the list itself is not reloaded
                                            // afterwards.
                                            joinFriendPlan(arrayList.get(id));
                                        }
                                    });
                                    connectionPlanRecyclerView.setAdapter(recycleImageAdapter);
                                }

                        } else {
                            parentListener.allplanBtn(false);
                            AllPlansFragment.this.connectionPlanRecyclerView.setVisibility(View.GONE);
                            AllPlansFragment.this.nofriends.setVisibility(View.VISIBLE);
                        }

                    } else {
                        AllPlansFragment.this.connectionPlanRecyclerView.setVisibility(View.GONE);
                        AllPlansFragment.this.nofriends.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The toast is shown only while the fragment is attached, since the callback
                    // can arrive after the user has left.
                    if (getActivity() != null) Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TravPlanResponse> call, Throwable t) {
                // On a network failure the list and empty-state views keep whatever visibility
                // they had before.
                connectionPlanProgress.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Requests get_my_plans and hides the progress view on any outcome. The success message is
     * "succes". A null or empty list, another message, or any exception thrown while reading the
     * body shows travelLayout in place of the list. A null body changes nothing apart from hiding
     * the progress view.
     */
    public void getMyPlansData() {
        myPlanProgress.setVisibility(View.VISIBLE);
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<MyPlanResponse> call = apiService.get_my_plans(user_name, token);
        call.enqueue(new Callback<MyPlanResponse>() {
            @Override
            public void onResponse(Call<MyPlanResponse> call, retrofit2.Response<MyPlanResponse> response) {
                myPlanProgress.setVisibility(View.GONE);
                try {
                    if (response.body() != null) {
                        Log.e("response", "" + response.body());
                        if (response.body().getMsg().equals("succes")) {
                            if (response.body().getList() == null || response.body().getList().size() == 0) {

                                recycler_myplans.setVisibility(View.GONE);
                                travelLayout.setVisibility(View.VISIBLE);
                            } else {
                                // Clearing before addAll replaces the old plans instead of
                                // appending to them, so a repeated call does not duplicate rows.
                                arrayList1.clear();

                                if (response.body().getList() == null || response.body().getList().size() == 0) {
                                    recycler_myplans.setVisibility(View.GONE);
                                    travelLayout.setVisibility(View.VISIBLE);
                                } else {
                                    recycler_myplans.setVisibility(View.VISIBLE);
                                    travelLayout.setVisibility(View.GONE);
                                }
                                arrayList1.addAll(response.body().getList());
                                myPlansAdapter.notifyDataSetChanged();
                            }
                        } else {
                            recycler_myplans.setVisibility(View.GONE);
                            travelLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {

                    recycler_myplans.setVisibility(View.GONE);
                    travelLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MyPlanResponse> call, Throwable t) {
                myPlanProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rereads the token and username, then posts the plan id to join_plan. The callback does
     * nothing if the fragment has been detached. A 2xx response shows a success toast, and any
     * other status shows the already-joined message. A network failure gives no feedback.
     */
    public void joinFriendPlan(TravPlanResponse.K planItem) {
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        ApiInterface apiService = APIClient.getClient(this.getActivity()).create(ApiInterface.class);
        final Call<MakePlanResponse> call = apiService.join_plan(user_name, token, planItem.getPlanId());
        call.enqueue(new Callback<MakePlanResponse>() {
            @Override
            public void onResponse(Call<MakePlanResponse> call, retrofit2.Response<MakePlanResponse> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    Toast.makeText(getActivity(), "Plan joined successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "You have already joined this Plan", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MakePlanResponse> call, Throwable t) {
            }
        });
    }


}
