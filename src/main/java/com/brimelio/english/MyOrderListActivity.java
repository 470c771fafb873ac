/*
 * Shows the signed-in user's orders in a list and opens a detail dialog for the one tapped.
 * onCreate runs initComponent, initData and initClickListner in that order, because initData needs
 * the adapter and state views that initComponent sets up. initData fetches the orders
 * asynchronously with the stored username and token. The response either fills the adapter, shows
 * an empty or retry state, or ends the session and sends the user to login. A tapped row comes
 * back through the adapter's listener to onClick.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.gturedi.views.CustomStateOptions;
import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.MyOrderAdapter;
import com.brimelio.english.Model.OrderList;
import com.brimelio.english.Model.OrderResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.controller.OrderListController;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderListActivity extends BaseActivity implements MyOrderAdapter.OrderListener {
    /**
     * Created empty in initComponent and handed to the adapter at construction.
     */
    public ArrayList<OrderList> mMyOrderModels;
    private RecyclerView recycleOrderList;
    private MyOrderAdapter myOrderAdapter;
    private ImageView ivBack;
    private StatefulLayout statefulLayout;
    private LinearLayout lineTable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public void initComponent() {
        // Must run before initData, whose callback writes to the adapter and the stateful layout
        // created here.
        mMyOrderModels = new ArrayList<>();
        ivBack = findViewById(R.id.iv_back);
        statefulLayout = findViewById(R.id.stateful);
        lineTable = findViewById(R.id.lineTable);
        recycleOrderList = findViewById(R.id.recycleOrderList);
        recycleOrderList.setLayoutManager(new LinearLayoutManager(this));
        myOrderAdapter = new MyOrderAdapter(mContext, mMyOrderModels);
        // Registers this activity so row taps reach onClick(OrderList).
        myOrderAdapter.addListener(this);
        recycleOrderList.setAdapter(myOrderAdapter);
    }

    @Override
    public void initData() {
        // Without stored user data there is no username or token to send, so the else branch goes
        // straight to login.
        if (prefrences.getUserData() != null) {
            // Stays in the loading state until the callback picks the empty, content or custom
            // state.
            statefulLayout.showLoading();
            ApiInterface apiInterface = APIClient.getClient(mContext).create(ApiInterface.class);
            apiInterface.getOrderList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<OrderResponse>() {
                @Override
                public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                    if (response.isSuccessful()) {
                        // An empty order list shows the empty state and leaves the table header
                        // hidden; it is only made visible when there are rows.
                        if (response.body().getOrderlist().isEmpty()) {
                            statefulLayout.showEmpty();
                        } else {
                            statefulLayout.showContent();
                            lineTable.setVisibility(View.VISIBLE);
                            myOrderAdapter.addAll(response.body().getOrderlist());
                        }
                    } else {
                        // Any error status is treated as the server rejecting the session. The
                        // body's "msg" field is shown, then the Firebase sign-in and stored user
                        // data are cleared before login opens.
                        try {
                            JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                            appDialogs.hideProgressDialog();

                            FirebaseAuth auth= FirebaseAuth.getInstance();
                            auth.signOut();
                            BaseActivity.prefrences.setUserData(null);
                            Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();

                        } catch (Exception e) {

                            // Reached when the error body cannot be read or has no "msg" field.
                            // The session is kept, and a custom state with a retry button is shown
                            // instead.
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            statefulLayout.showCustom(new CustomStateOptions()
                                    .message(e.getMessage())
                                    .image(R.drawable.stf_ic_error)
                                    .buttonText(statefulLayout.getContext().getString(R.string.stfButtonText))
                                    .buttonClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Retry reruns the whole request, which shows the
                                            // loading state again.
                                            initData();
                                        }
                                    }));

                        }

                    }

                }

                // A network failure only shows a message. Any other failure is handled the same way
                // as an expired session: sign out, clear stored user data, open login.
                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    if (t instanceof IOException) {
                        Toast.makeText(mContext, "Network error, please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    FirebaseAuth auth= FirebaseAuth.getInstance();
                    auth.signOut();
                    BaseActivity.prefrences.setUserData(null);
                    Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK clears the back stack, so Back from login does not
            // return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void initClickListner() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(OrderList orderList) {
        // The order is set on the object returned by OrderListController.get() before the dialog
        // is shown. Anything that reads that object when the dialog opens will see this order.
        OrderListController orderListController = OrderListController.get();
        orderListController.setData(orderList);
        PagePerformanceDialog performanceDialog = new PagePerformanceDialog();
        performanceDialog.show(getSupportFragmentManager(), "pageperformance");

    }
}
