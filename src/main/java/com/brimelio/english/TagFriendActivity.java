/*
 * Loads the friends the user can tag from the server and passes the one tapped back through
 * Session. onCreate sets the layout and calls initComponent, which binds an empty TagFriendAdapter
 * over arraylist and calls populdateUI. populdateUI wires the back icon and enqueues getPostData
 * with the stored username and token. A successful response with friends swaps in a new adapter,
 * an empty list shows the no-record text, and a failure either shows a toast or signs the user
 * out.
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
import com.brimelio.english.Adapter.TagFriendAdapter;
import com.brimelio.english.Model.feelingModel.FeelingModel;
import com.brimelio.english.Model.feelingModel.TagFriend;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.Session;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TagFriendActivity extends BaseActivity implements TagFriendAdapter.BlogListenerr {
    /**
     * Stays empty: fetched friends go into a new adapter, not into this list.
     */
    public ArrayList<TagFriend> arraylist = new ArrayList<>();
    private ImageView ivBack;
    private ListView list;
    private TagFriendAdapter adapter;
    private TextView txtNoRecord;

    @Override
    public void initComponent() {
        ivBack = findViewById(R.id.iv_back);
        list = findViewById(R.id.listview);
        txtNoRecord = findViewById(R.id.tv_nodataata);

        // The empty adapter keeps the list blank until the response arrives.
        adapter = new TagFriendAdapter(this, arraylist);
        list.setAdapter(adapter);
        adapter.addListener(this);
        populdateUI();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initClickListner() {
    }

    /**
     * callback on click.
     *
     * @param feeling the selected friend.
     */
    @Override
    public void onClick(TagFriend feeling) {
        finish();
        Session.getTagFriendInteface(feeling);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags);
        initComponent();
        initData();
        initClickListner();
    }

    private void populdateUI() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagFriendActivity.this.finish();
            }
        });

        // Reads the shared BaseActivity.prefrences, so a null stored user throws here before any
        // request is sent.
        Call<FeelingModel> call = APIClient.getClient(this).create(ApiInterface.class)
                .getPostData(BaseActivity.prefrences.getUserData().getUsername(),
                        BaseActivity.prefrences.getUserData().getToken());
        call.enqueue(new Callback<FeelingModel>() {
            @Override
            public void onResponse(Call<FeelingModel> call, Response<FeelingModel> response) {
                // A non-2xx response changes nothing, so the list and the no-record text keep
                // their current visibility.
                if (response.isSuccessful()) {
                    if (response.body().getTagFriends().size() > 0) {
                        txtNoRecord.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                        // A new adapter replaces the first one, so the listener has to be
                        // registered again on it, or taps would not reach onClick.
                        adapter = new TagFriendAdapter(TagFriendActivity.this, response.body().getTagFriends());
                        list.setAdapter(adapter);
                        adapter.addListener(TagFriendActivity.this);
                    } else {
                        list.setVisibility(View.GONE);
                        txtNoRecord.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<FeelingModel> call, Throwable t) {

                // A network failure only shows a message. Any other failure is treated as an
                // expired session: the stored user is set to null and LoginActivity replaces this
                // screen.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), "Network error, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseAuth auth = FirebaseAuth.getInstance();
                auth.signOut();
                BaseActivity.prefrences.setUserData(null);
                Toast.makeText(getApplicationContext(), "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent a = new Intent(TagFriendActivity.this, LoginActivity.class);
                startActivity(a);
                finish();

            }
        });
    }
}
