/*
 * Lists tour packages fetched from the server and hands back the one the user picks. onCreate
 * calls initComponent, which binds the views, attaches an empty placeholder adapter and calls
 * populdateUI. populdateUI wires the back button and starts the request, and its callback swaps in
 * an adapter over the returned packages. A tap finishes the activity and passes the package to
 * Session.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TourPackageAdapter;
import com.brimelio.english.Model.feelingModel.FeelingModel;
import com.brimelio.english.Model.feelingModel.TourPackage;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.Session;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TourPackageActivity extends BaseActivity implements TourPackageAdapter.BlogListenerr {
    private ImageView ivBack;
    private ListView list;
    private TourPackageAdapter adapter;
    private TextView txtNoData;

    /**
     * Backs the placeholder adapter shown until the response arrives. The fetched packages go into
     * a new adapter instead of this list.
     */
    public ArrayList<TourPackage> arraylist = new ArrayList<TourPackage>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_package);
        initComponent();
        initData();
        initClickListner();
    }

    private void populdateUI() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request uses the stored username and token. The response is read only for its tour
        // package list.
        Call<FeelingModel> call = APIClient.getClient(this).create(ApiInterface.class).getPostData(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<FeelingModel>() {
            @Override
            public void onResponse(Call<FeelingModel> call, Response<FeelingModel> response) {
                // A non-2xx response changes nothing, so the empty placeholder list stays on
                // screen.
                if (response.isSuccessful()) {
                    // Only null counts as no data. An empty list still shows the ListView, just
                    // with no rows.
                    if (response.body().getTourPackages() != null) {
                        list.setVisibility(View.VISIBLE);

                        // A fresh adapter replaces the placeholder one, so the listener has to be
                        // registered again on it; otherwise taps would not reach onClick.
                        adapter = new TourPackageAdapter(TourPackageActivity.this, response.body().getTourPackages());
                        list.setAdapter(adapter);
                        adapter.addListener(TourPackageActivity.this);
                        txtNoData.setVisibility(View.GONE);
                    } else {
                        list.setVisibility(View.GONE);
                        txtNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<FeelingModel> call, Throwable t) {
                // A network error only shows a message. Any other failure signs the user out,
                // clears the stored user data and returns to login.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "Network error, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseAuth.getInstance().signOut();
                prefrences.setUserData(null);
                Toast.makeText(getApplicationContext(), "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(TourPackageActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initComponent() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        list = (ListView) findViewById(R.id.listview);
        txtNoData = (TextView) findViewById(R.id.tv_nodataata);
        adapter = new TourPackageAdapter(this, arraylist);
        list.setAdapter(adapter);
        adapter.addListener(this);
        // populdateUI uses the views found above, so it must come after the findViewById calls.
        populdateUI();
    }

    @Override
    public void initClickListner() {
    }

    /**
     * finish only schedules the close, so the Session call after it still runs with tp.
     */
    @Override
    public void onClick(TourPackage tp) {
        finish();
        Session.getTourPackageInterface(tp);
    }
}
