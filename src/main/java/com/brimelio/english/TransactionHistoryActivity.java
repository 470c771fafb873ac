/*
 * Shows the signed-in user's transaction history in a vertical list. onCreate binds the views and
 * builds the adapter over transactionsDataList together with the stored user data. It then fills
 * that list from the copy cached in prefrences when one exists. When there is no cached copy, it
 * requests the history from the server and, on success, stores the result in the cache so later
 * visits skip the request.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TransactionHistoryAdaoter;
import com.brimelio.english.Model.TransactionModelView;
import com.brimelio.english.Model.Transactions;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionHistoryActivity extends BaseActivity {
    public static SharedPrefrences preferences;
    public RecyclerView listview_transaction;
    public TextView tv_nodataata;
    public ImageView imgBack;
    public LinearLayoutManager linearLayoutManager;
    /**
     * The single list handed to the adapter. Both the cached path and the fetched path write into
     * it.
     */
    private List<Transactions> transactionsDataList = new ArrayList<>();
    public TransactionHistoryAdaoter transactionHistoryAdaoter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        preferences = new SharedPrefrences(this);
        listview_transaction = (RecyclerView) findViewById(R.id.listview_transaction);
        tv_nodataata = (TextView) findViewById(R.id.tv_nodataata);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        transactionHistoryAdaoter = new TransactionHistoryAdaoter(this,transactionsDataList,prefrences.getUserData());
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listview_transaction.setLayoutManager(linearLayoutManager);
        listview_transaction.setAdapter(transactionHistoryAdaoter);
        // A non-null cached list is used as it is, so the server is not asked again until the
        // cache is set back to null.
        if (prefrences.getTransactionHistoryList()!=null){
            // Clearing first means the cached items replace, rather than add to, anything already
            // in the list.
            if (transactionsDataList.size() > 0){
                transactionsDataList.clear();
            }
            transactionsDataList.addAll(prefrences.getTransactionHistoryList());
        }else {
            // The request authenticates with the stored username and token.
            APIClient.getClient(this).create(ApiInterface.class).TransactionHistoryAPI(preferences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<TransactionModelView>() {
                @Override
                public void onResponse(Call<TransactionModelView> call, Response<TransactionModelView> response) {
                    // Unsuccessful responses change nothing on screen and leave the cache
                    // untouched.
                    if (response.isSuccessful()){
                        if (response.body().getTransactions()!=null){
                            if (transactionsDataList.size() > 0){
                                transactionsDataList.clear();
                            }
                            transactionHistoryAdaoter.notifyDataSetChanged();
                            transactionsDataList.addAll(response.body().getTransactions());
                            // Caching the filled list is what lets the next onCreate take the
                            // cached path.
                            prefrences.setTransactionHistoryList(transactionsDataList);
                        }else {
                            // A reply without transactions stores null, so the next visit fetches
                            // again.
                            prefrences.setTransactionHistoryList(null);
                        }
                    }
                }

                // Shows the no-data text and a toast. The cache is not touched.
                @Override
                public void onFailure(Call<TransactionModelView> call, Throwable t) {
                    tv_nodataata.setVisibility(View.VISIBLE);
                    Toast.makeText(TransactionHistoryActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    @Override
    public void initData() {

    }

    @Override
    public void initComponent() {

    }

    @Override
    public void initClickListner() {

    }
}
