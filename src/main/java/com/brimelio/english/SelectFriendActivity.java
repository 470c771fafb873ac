/*
 * Lists friends fetched from the server who are not yet in the plan's invite list, and returns the
 * one the user taps to the caller. onCreate takes the invite list from MakePlanActivity before
 * initComponent runs, because the fetch that initComponent starts filters against that list.
 * populdateUI sends a single request, and its reply either swaps in a new adapter with the
 * filtered friends or shows the no-data text. A failure that is not an IOException is treated as
 * an expired session and sends the user to login.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TagFriendAdapter;
import com.brimelio.english.Model.feelingModel.FeelingModel;
import com.brimelio.english.Model.feelingModel.TagFriend;
import com.brimelio.english.Session.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectFriendActivity extends BaseActivity implements TagFriendAdapter.BlogListenerr {

    private ListView list;
    /**
     * Empty at first, so the list shows nothing while the request is in flight. The reply installs
     * a new adapter rather than filling this list.
     */
    public ArrayList<TagFriend> arraylist = new ArrayList<>();
    /**
     * Refers to MakePlanActivity's static invite list itself, not a copy, so friends already
     * invited there are filtered out here.
     */
    public ArrayList<TagFriend> selecteinvitelist ;
    private TagFriendAdapter adapter;
    private ImageView ivBack;
    public LinearLayout progressBar;
    public TextView tv_nodataata;

    @Override
    public void initComponent() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        list = (ListView) findViewById(R.id.listview);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        tv_nodataata = (TextView) findViewById(R.id.tv_nodataata);

        adapter = new TagFriendAdapter(this, arraylist);
        list.setAdapter(adapter);
        adapter.addListener(this);
        // The spinner stays visible until onResponse hides it.
        progressBar.setVisibility(View.VISIBLE);
        populdateUI();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    /**
     * Also wires the back button, since initClickListner is left empty.
     */
    private void populdateUI() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ApiInterface apiInterface = APIClient.getClient(SelectFriendActivity.this).create(ApiInterface.class);
        Call<FeelingModel> call = apiInterface.getPostData(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<FeelingModel>() {
            @Override
            public void onResponse(Call<FeelingModel> call, Response<FeelingModel> response) {
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    ArrayList<TagFriend> newlist = new ArrayList<>();
                    // A missing or empty friend list falls to the no-data view, the same as an
                    // unsuccessful response.
                    if (response.body().getTagFriends() != null && response.body().getTagFriends().size()>0) {
                        for (int position =0;position<response.body().getTagFriends().size();position++) {
                            // A friend is kept only if no invited entry has an equal ID. For
                            // example, invited IDs A and B with fetched friends A and C leave only
                            // C.
                            if (selecteinvitelist.size()>0){
                                int exits=0;
                                for (int pos=0;pos<selecteinvitelist.size();pos++){
                                    if (selecteinvitelist.get(pos).getID().equals(response.body().getTagFriends().get(position).getID())){
                                        exits++;
                                    }
                                }
                                if (exits<=0) {
                                    newlist.add(response.body().getTagFriends().get(position));
                                }
                            }else {
                                newlist.add(response.body().getTagFriends().get(position));
                            }
                        }
                        list.setVisibility(View.VISIBLE);
                        tv_nodataata.setVisibility(View.GONE);
                        // A fresh adapter needs the listener attached again; otherwise taps on the
                        // new rows would not reach onClick.
                        adapter = new TagFriendAdapter(SelectFriendActivity.this, newlist);
                        list.setAdapter(adapter);
                        adapter.addListener(SelectFriendActivity.this);
                    } else {
                        list.setVisibility(View.GONE);
                        tv_nodataata.setVisibility(View.VISIBLE);
                    }

                } else {
                    list.setVisibility(View.GONE);
                    tv_nodataata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<FeelingModel> call, Throwable t) {
                // IO errors are treated as connectivity problems and only show a toast, leaving
                // the user signed in.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "Network error, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any other failure signs out of Firebase, clears the stored user, opens the login
                // screen and closes this one.
                FirebaseAuth.getInstance().signOut();
                prefrences.setUserData(null);
                Toast.makeText(getApplicationContext(),
                        "Session Expired !",
                        Toast.LENGTH_SHORT)
                        .show();
                Intent intent = new Intent(SelectFriendActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();

            }
        });

    }

    @Override
    public void onClick(TagFriend item) {
        Intent intent = new Intent();
        intent.putExtra("userName", item.getName());
        intent.putExtra("userID", item.getID());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        // Must run before initComponent, which starts the request whose reply reads this list.
        selecteinvitelist=MakePlanActivity.inviteList;
        initComponent();
        initData();
        initClickListner();

    }



}
