/*
 * Shows one agent's profile fetched from the server. onCreate reads the agent id from the
 * launching intent, binds the views, then starts an asynchronous request signed with the stored
 * username and token. Its callback fills the views through setDta only when the reply is
 * successful and its msg equals "success". The progress indicator is shown before the request and
 * hidden on every reply and on failure.
 */
package com.brimelio.english;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.AgentDetailRes;
import com.brimelio.english.Session.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentDetailActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate; the callbacks use it for toasts and cast it back to
     * BaseActivity to hide the progress indicator.
     */
    public Context context;

    public TextView tv_commissionEarn,tv_totalSalesEarn,tv_agentDescription,
            tv_agentGender,tv_agentAge,tv_agentUserId,tv_agentName,tv_agent_local_time,tv_review,tv_rating,tv_rating_text;
    public CircleImageView iv_agent;
    /**
     * Read from the intent extra "agentId"; stays null if the launcher omitted it, and is sent
     * unchanged in the detail request.
     */
    public String agentId;
    public ImageView imgBack;

    /**
     * Must run before any reply arrives, since setDta writes into every view bound here.
     */
    private void initWidget() {
        iv_agent = findViewById(R.id.iv_agent);
        tv_agentName = findViewById(R.id.tv_agentName);
        tv_agent_local_time = findViewById(R.id.tv_agent_local_time);
        tv_rating_text = findViewById(R.id.tv_rating_text);
        tv_rating = findViewById(R.id.tv_rating);
        tv_review = findViewById(R.id.tv_review);
        tv_agentUserId = findViewById(R.id.tv_agentUserId);
        tv_agentAge = findViewById(R.id.tv_agentAge);
        tv_agentGender = findViewById(R.id.tv_agentGender);
        tv_agentDescription = findViewById(R.id.tv_agentDescription);
        tv_totalSalesEarn = findViewById(R.id.tv_totalSalesEarn);
        tv_commissionEarn = findViewById(R.id.tv_commissionEarn);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Numeric fields are turned into text with toString, so a null age, rating, review count or
     * sales total throws here.
     */
    private void setDta(AgentDetailRes res) {
        Picasso.get().load(res.getImg()).into(iv_agent);
        tv_agentName.setText(res.getUsername());
        tv_agent_local_time.setText(res.getRegion()+ " - " + res.getTimezone()+ " Local TIme");
        // A positive rating is followed directly by "Rating" with no space, so a value printing as
        // 4 becomes "4Rating"; zero or below shows "no rating yet", while tv_rating always gets
        // the raw number.
        if (res.getRatting()>0){
            tv_rating_text.setText(res.getRatting().toString() + "Rating");
        }else{
            tv_rating_text.setText("no rating yet");
        }
        tv_rating.setText(res.getRatting().toString());
        // A review count of 12 renders as "(12 Reviews)".
        tv_review.setText("(" +res.getReview().toString() +" Reviews)");
        tv_agentUserId.setText(res.getUserid());
        tv_agentAge.setText(res.getAge().toString());
        tv_agentGender.setText(res.getGender());
        tv_agentDescription.setText(res.getDescription());

        tv_totalSalesEarn.setText("$"+res.getTotalSalesEarned().toString());
        tv_commissionEarn.setText("$"+res.getCommissionEarned());

    }

    /**
     * Needs prefrences to hold user data, since its username and token sign the request; Retrofit
     * delivers the callback later on the main thread.
     */
    public void getAgentDetail() {
        showProgressbar();
        Log.e("getAgentDetail agentId=", agentId);
        APIClient.getClient(context).create(ApiInterface.class).getAgentDetails(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), agentId)
                .enqueue(new Callback<AgentDetailRes>() {
                    @Override
                    public void onResponse(Call<AgentDetailRes> call, Response<AgentDetailRes> response) {
                        // A non-2xx reply or any other msg leaves the views at their layout
                        // defaults.
                        if (response.isSuccessful() && response.body().getMsg().equals("success")) {
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                            setDta(response.body());
                        }
                        ((BaseActivity) context).hideProgressBar();
                    }

                    @Override
                    public void onFailure(Call<AgentDetailRes> call, Throwable t) {
                        ((BaseActivity) context).hideProgressBar();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_detail);
        context = this;
        // The id is read before getAgentDetail sends it, and initWidget runs before the request so
        // the views exist when the reply is applied.
        getCollectData();
        initWidget();
        getAgentDetail();
    }

    private void getCollectData() {
        agentId = getIntent().getStringExtra("agentId");
    }

    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }
}
