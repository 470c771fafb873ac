/*
 * Shows a grid of feelings fetched from the server and closes once one is picked. The grid starts
 * with an adapter over the empty arraylist. It is swapped for a new FeelAdapter when getPostData
 * returns a successful response. Each adapter registers this activity as its listener, so a tap
 * arrives in onClick.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FeelAdapter;
import com.brimelio.english.Model.feelingModel.FeelingModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.Session;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeelingActivity extends BaseActivity implements FeelAdapter.BlogListenerr {
    public ArrayList<String> arraylist = new ArrayList<String>();

    private GridView list;
    private ImageView ivBack;
    private FeelAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initComponent also sends the feelings request. initData and initClickListner have empty
        // bodies here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeling);
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public void initComponent() {
        ivBack=findViewById(R.id.iv_back);
        list = findViewById(R.id.listview);
        adapter = new FeelAdapter(this, arraylist);
        list.setAdapter(adapter);
        adapter.addListener(this);
        populdateUI();

    }

    private void populdateUI() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The progress bar stays until either callback hides it.
        showProgressbar();
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        apiService.getPostData(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<FeelingModel>() {
            @Override
            public void onFailure(Call<FeelingModel> call, Throwable t) {
                hideProgressBar();
                // A network IOException only shows a toast. Any other failure, such as a response
                // body that cannot be converted, is treated as an expired session: sign out, clear
                // the stored user and open the login screen.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "Network error, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseAuth.getInstance().signOut();
                prefrences.setUserData(null);
                Toast.makeText(getApplicationContext(), "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(FeelingActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(Call<FeelingModel> call, Response<FeelingModel> response) {
                // An unsuccessful response leaves the grid empty. The new adapter must register
                // the listener again, or taps would not reach onClick.
                if (response.isSuccessful()) {
                    adapter = new FeelAdapter(FeelingActivity.this, response.body().getFeelings());
                    list.setAdapter(adapter);
                    adapter.addListener(FeelingActivity.this);
                }
                hideProgressBar();
            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onClick(String value) {
        finish();
        Session.getFeelingInterfaceInterface(value,0,0);

    }
}
