/*
 * Lists the user's saved travel plans from the server. Choosing a plan parses its coordinates and
 * passes the plan, position, location and dates to Session.getGetLocationInterface with false,
 * then finishes the activity. The travel button makes the same call with no plan, zeros, empty
 * strings and true. After each load the host, when it is AllPlansActivity, is told through
 * ParentListener.myPlanBtn whether any plans exist. onAttach must set that listener before
 * onCreateView starts getData.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.MyPlanAdapter;
import com.brimelio.english.AllPlansActivity;
import com.brimelio.english.Model.MyPlanResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.ParentListener;
import com.brimelio.english.utils.Session;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPlansFragment extends Fragment {

    public RecyclerView recycler_images;
    /**
     * Backs imagesAdapter. A successful, non-empty load clears and refills it, so the list never
     * holds duplicates across loads.
     */
    public ArrayList<MyPlanResponse.List> arrayList1 = new ArrayList<MyPlanResponse.List>();
    public MyPlanAdapter imagesAdapter;
    public LinearLayout travelLayout;
    public ImageView back_btn;
    public Button buttonTravel;
    /**
     * avator is the user's photo, passed to the adapter. token and user_name supply the
     * credentials for get_my_plans.
     */
    public String avator = "", token, user_name;
    public LinearLayout progressBar;
    private SharedPrefrences prefrences;
    /**
     * Set only when the host activity is AllPlansActivity; otherwise it stays null.
     */
    public ParentListener parentListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AllPlansActivity)
            parentListener = (ParentListener) activity;
    }

    @Nullable
    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container,
             Bundle
                     savedInstanceState) {

        View view = inflater.inflate(R.layout.
                my_plans_fragment, container, false);

        recycler_images = view.findViewById(R.id.recycler_images);

        back_btn = (ImageView) view.findViewById(R.id.back_btn);

        travelLayout = view.findViewById(R.id.travelLayout);

        progressBar = view.findViewById(R.id.myPlansProgress);

        prefrences = new SharedPrefrences(getActivity());

        // Requires stored user data; the photo, token and username all come from it.
        avator = prefrences.getUserData().getPhoto();

        buttonTravel = (Button) view.findViewById(R.id.buttonTravel);


        buttonTravel.setOnClickListener
                (   new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {
                        // The same call as a plan click, but with no plan, coordinates 0.0, empty
                        // location and dates, and the final flag true.
                        Session.getGetLocationInterface(null,0.0,0.0,
                            "","","",true);
                        getActivity().finish();
                    }

                });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (getActivity(), LinearLayoutManager.VERTICAL, false);

        recycler_images.setLayoutManager(linearLayoutManager);

        imagesAdapter = new MyPlanAdapter(getActivity(),
                avator, arrayList1, new MyPlanAdapter.SelectionItem() {
            @Override
            public void ItemClick(int
                                          position) {
                Log.e("click", arrayList1.get(position).getCoordiantes());

                    // Coordinates are expected as "lat,lng": "12.5,77.6" gives latitude 12.5 and
                    // longitude 77.6. A value without a comma or with non-numeric parts throws
                    // here, since this listener has no catch.
                    String[] latlong = arrayList1.get(position).getCoordiantes().split(",");
                    double latitude = Double.parseDouble(latlong[0]);
                    double longitude = Double.parseDouble(latlong[1]);


                Session.getGetLocationInterface(arrayList1.get(position),latitude,longitude,
                        arrayList1.get(position).getLocation(),arrayList1.get(position).getStartDate(),
                        arrayList1.get(position).getEndDate(),false);
                getActivity().finish();

            }
        });

        recycler_images.setAdapter(imagesAdapter);

        // These must be set before getData, because the request reads them.
        token = prefrences.getUserData().getToken();

        user_name = prefrences.getUserData().getUsername();

        getData();

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        return view;

    }

    /**
     * Shows the progress layout and loads the plans. A body whose msg equals the literal "succes"
     * and that has a non-empty list shows the recycler and reports true to the parent. An empty
     * list or any other msg shows travelLayout and reports false. A null body only shows a toast.
     */
    public void getData() {
        progressBar.setVisibility(View.VISIBLE);
        APIClient.getClient(getActivity()).create(ApiInterface.class).get_my_plans(user_name, token)
                .enqueue(new Callback<MyPlanResponse>() {
                    @Override
                    public void onResponse
                            (Call<MyPlanResponse> call,
                             Response<MyPlanResponse>
                                     response) {
                        progressBar.setVisibility(View.GONE);

                        try {
                            if (response.body() != null) {
                                Log.e("response", String.valueOf(response.body()));
                                // equals is called on getMsg(), so a null msg throws and is
                                // handled by the catch below.
                                if (response.body().getMsg().equals("succes")) {
                                    if (response.body().getList() != null && response.body().getList().size() != 0){
                                        arrayList1.clear();
                                        if (response.body().getList() != null
                                                && response.body().getList().size() != 0){
                                            recycler_images.setVisibility(View.VISIBLE); travelLayout.setVisibility(View.GONE);
                                        }
                                        else{
                                            recycler_images.setVisibility
                                                (View.GONE); travelLayout.setVisibility(View.VISIBLE);
                                            parentListener.myPlanBtn(false);
                                        }
                                        // Reported after the visibility switch. The list is then
                                        // copied in and the adapter is notified.
                                        parentListener.myPlanBtn(true);
                                        arrayList1.addAll(response.body().getList());
                                        imagesAdapter.notifyDataSetChanged();
                                    }else{
                                        recycler_images.setVisibility
                                                (View.GONE); travelLayout.setVisibility(View.VISIBLE);parentListener.myPlanBtn(false);
                                    }
                                }
                                else{
                                    parentListener.myPlanBtn(false);
                                    recycler_images.setVisibility
                                    (View.GONE); travelLayout.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // Retrofit gives a null body for non-2xx responses, so this path
                                // leaves the views and the parent unchanged apart from the hidden
                                // progress layout.
                                Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            recycler_images.setVisibility(View.GONE); travelLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // Network or conversion failure: the progress layout is hidden and a toast is
                    // shown, but the visibility of the list and travelLayout is not changed.
                    @Override
                    public void onFailure(Call<MyPlanResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();
                    }
                });
    }

}
