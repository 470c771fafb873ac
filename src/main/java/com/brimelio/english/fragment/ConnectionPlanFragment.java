/*
 * Loads the signed-in user's friends' travel plans from the server and shows them in a list. The
 * user can open a plan on the map screen, join it, or filter the list by typing. onCreateView
 * binds the views, reads the token and username from stored preferences and the current position
 * from the host activity's intent, then calls getData. When the request succeeds, getData builds a
 * FriendsPlanAdapter over arrayList and tells the parent listener whether any plans exist. A
 * server message of "No user exist" sends the user back to login through checkForExpiry.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FriendsPlanAdapter;
import com.brimelio.english.AllPlansActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.MakePlanResponse;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.PlanLocationActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.ParentListener;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConnectionPlanFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Replaced by the server's list after a successful fetch; the adapter callbacks look up plans
     * here by position when clicked, and the search filter only runs while it holds items.
     */
    public ArrayList<TravPlanResponse.K> arrayList=new ArrayList<>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Set from preferences in onCreateView and read again in joinFriendPlan; both values are sent
     * with every request.
     */
    public String token, user_name;
    public SharedPrefrences prefrences;
    public ImageView back_btn;
    public FriendsPlanAdapter recycleImageAdapter;
    public EditText edt_search;
    /**
     * Taken from the host intent with 0.0 as the default when the extras are absent, and forwarded
     * unchanged to PlanLocationActivity.
     */
    public Double currentLat, currentLong;
    public LinearLayout nofriends,connectionPlansProgress, linearLayout;
    public Button addFriends,buttonTravel;
    public RelativeLayout relativeLayout;
    /**
     * Only assigned in onAttach when the host is AllPlansActivity; getData reports through it
     * whether any plans were found.
     */
    public ParentListener parentListener;
    public boolean status = false;


    /**
     * Only the exact message "No user exist" has an effect: it signs out of Firebase, clears the
     * stored user, opens LoginActivity and finishes the host activity. Any other message does
     * nothing.
     */
    public void checkForExpiry(String status){
        if(status.equals("No user exist")){
            FirebaseAuth.getInstance().signOut();
            prefrences.setUserData(null);
            Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }

    public void getData() {

        // Shown until either onResponse or onFailure hides it, so each outcome clears the spinner.
        connectionPlansProgress.setVisibility(View.VISIBLE);

        new SimpleDateFormat("dd/MM/yyyy");

        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<TravPlanResponse> call = apiInterface.get_friends_plan(user_name, token );
        call.enqueue(new Callback<TravPlanResponse>() {
            @Override
            public void onResponse(Call<TravPlanResponse> call, Response<TravPlanResponse> response) {
                connectionPlansProgress.setVisibility(View.GONE);
                // Retrofit leaves the body null for non-2xx responses, so HTTP errors end up in
                // the generic "error" toast branch.
                if (response.body() != null) {

                    Log.d("response", "" + response.body());
                    // The message is trimmed before comparing, so "successfully " with trailing
                    // whitespace still counts as success.
                    if (response.body().getMsg().trim().equals("successfully")) {
                        // A null or empty list takes the else branch, which shows the empty view
                        // and reports false to the parent.
                        if(response.body().getkArrayList()!=null && response.body().getkArrayList().size()>0){
                            recyclerView.setVisibility(View.VISIBLE);
                            nofriends.setVisibility(View.GONE);
                            parentListener.connectionPlanBtn(true);
                            arrayList = response.body().getkArrayList();
                            if (arrayList.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                nofriends.setVisibility(View.VISIBLE);
                            }
                            else{
                                // A new adapter is built on every successful response. Its two
                                // callbacks receive an adapter position and resolve it against
                                // arrayList at click time.
                                recycleImageAdapter = new FriendsPlanAdapter(getActivity(), arrayList, new FriendsPlanAdapter.ItemSelection() {
                                    @Override
                                    public void Selection(int position) {

                                        Intent i = new Intent(getActivity(), PlanLocationActivity.class);
                                        i.putExtra("check_val", "1");
                                        // The whole plan is passed as Gson JSON along with
                                        // check_val "1" and the current coordinates. The host
                                        // activity is then finished, so pressing back does not
                                        // return to this list.
                                        i.putExtra("data", new Gson().toJson(arrayList.get(position)));
                                        i.putExtra("currentLat", currentLat);
                                        i.putExtra("currentLong", currentLong);
                                        startActivity(i);
                                        getActivity().finish();
                                    }
                                    @Override
                                    public void join_plan(int position) {
                                        // Joining sends the plan's id to the server and does not
                                        // refresh this list.
                                        joinFriendPlan(arrayList.get(position));
                                    }
                                });
                                recyclerView.setAdapter(recycleImageAdapter);
                            }

                        }
                        else{
                            recyclerView.setVisibility(View.GONE);
                            nofriends.setVisibility(View.VISIBLE);
                            parentListener.connectionPlanBtn(false);
                        }

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        nofriends.setVisibility(View.VISIBLE);
                        checkForExpiry(response.body().getMsg());
                    }
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TravPlanResponse> call, Throwable t) {
                connectionPlansProgress.setVisibility(View.GONE);
                // The request can finish after the fragment has detached, so no toast is shown
                // without an activity.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();

            }
        });

    }

    public void joinFriendPlan(TravPlanResponse.K plan){
        // Credentials are read from preferences again at join time instead of reusing the values
        // loaded in onCreateView.
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<MakePlanResponse> call = apiInterface.join_plan(user_name, token, plan.getPlanId());
        call.enqueue(new Callback<MakePlanResponse>() {
            @Override
            public void onResponse(Call<MakePlanResponse> call, Response<MakePlanResponse> response) {
                if (getActivity() == null) {
                    return;
                }
                // Any non-2xx status is reported as already joined; the response body is not
                // inspected, so other server errors show the same message.
                if(response.isSuccessful()){
                    Toast.makeText(getActivity(), "Plan joined successfully", Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(getActivity(), "You have already joined this Plan", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MakePlanResponse> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if(activity instanceof AllPlansActivity) {
            this.parentListener = (ParentListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        View rootView= inflater.inflate(R.layout.connection_plans_fragment,container,false);
        recyclerView=rootView.findViewById(R.id.recyclerView);
        back_btn = rootView.findViewById(R.id.back_btn);
        edt_search = rootView.findViewById(R.id.edit1);
        nofriends = rootView.findViewById(R.id.nofriends);
        addFriends = rootView.findViewById(R.id.addfriends);
        relativeLayout = rootView.findViewById(R.id.relativeLayout);
        connectionPlansProgress = rootView.findViewById(R.id.connectionPlansProgress);
        linearLayout = rootView.findViewById(R.id.linearLayout);

        Activity context= getActivity();
        prefrences=new SharedPrefrences(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        // For example, when the host was started without these extras, both values become 0.0.
        currentLat = getActivity().getIntent().getDoubleExtra("currentLat", 0.0);
        currentLong = getActivity().getIntent().getDoubleExtra("currentLong", 0.0);
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        // Exceptions thrown while building or queuing the request are printed rather than breaking
        // view creation; network errors arrive asynchronously through onFailure instead.
        try {
            getData();
        }
        catch(Exception e){
            e.printStackTrace();
        }


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Hides the list views, then finishes the host with RESULT_OK so the activity that
        // launched it can react to the request to add friends.
        addFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFriends.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                nofriends.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });


        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Filtering waits until plans have loaded and the adapter exists, then passes the
                // full current text to the adapter's Filter on each edit.
                if(arrayList.size()>0){
                    if(recycleImageAdapter!=null) {
                        recycleImageAdapter.getFilter().filter(edt_search.getText().toString());

                    }
                }

            }

        });

        return rootView;
    }

}
