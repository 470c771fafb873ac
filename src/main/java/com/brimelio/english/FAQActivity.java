/*
 * Lists FAQ entries fetched for the signed-in user and narrows them as the user types in the
 * search box. onCreate calls initComponent, initData and initClickListner in that order, so the
 * adapter and views exist before getFaq and the listeners use them. getFaq removes some entries
 * before handing them to the adapter. An unsuccessful HTTP response signs the user out and opens
 * the login screen. Search goes through the adapter's own Filter; the activity's filter methods
 * work on mQuestionAnswers instead.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FAQAdapter;
import com.brimelio.english.Model.FaqList;
import com.brimelio.english.Model.FaqResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.RecyclerViewUtil;

import java.util.ArrayList;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQActivity extends BaseActivity {

    private EditText edtSearch;
    public RecyclerView recyclerData;
    private ImageView ivBack;

    public FAQAdapter faqAdapter;
    public ArrayList<FaqList> mQuestionAnswers = new ArrayList<>();


    @Override
    public void initComponent() {
        edtSearch = findViewById(R.id.edtSearch);
        recyclerData = findViewById(R.id.recyclerData);
        ivBack = findViewById(R.id.iv_back);
        RecyclerViewUtil.setDefault(this, recyclerData);
        faqAdapter = new FAQAdapter(mContext, mQuestionAnswers);
        recyclerData.setAdapter(faqAdapter);
    }

    @Override
    public void initData() {
        mQuestionAnswers = new ArrayList<>();
        getFaq();
    }

    @Override
    public void initClickListner() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both onTextChanged and afterTextChanged pass the full current text to the adapter's
        // Filter, so each edit filters twice with the same query.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                faqAdapter.getFilter().filter(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
                faqAdapter.getFilter().filter(String.valueOf(s));
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        initComponent();
        initData();
        initClickListner();
    }


    /**
     * Returns a new list of models whose lowercased title contains the lowercased query, leaving
     * the input list unchanged. For example, query "Visa" keeps the title "Student visa rules".
     */
    private ArrayList<FaqList> Filter(ArrayList<FaqList> models, String query) {
        query = query.toLowerCase();
        final ArrayList<FaqList> filteredModelList = new ArrayList<>();
        for (FaqList model : models) {
            final String text = model.getTitle().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }


    /**
     * Blank or whitespace-only text clears mQuestionAnswers and refetches. Other text collects the
     * matches before clearing, so clearing the source does not empty them, then adds them through
     * the adapter and scrolls to the top.
     */
    public void filter(final String text) {
        if (!text.trim().isEmpty()) {
            final ArrayList<FaqList> filteredModelList = Filter(mQuestionAnswers, text);
            mQuestionAnswers.clear();
            faqAdapter.addAll(filteredModelList);
            recyclerData.scrollToPosition(0);
            faqAdapter.notifyDataSetChanged();
        } else {
            mQuestionAnswers.clear();
            faqAdapter.notifyDataSetChanged();
            getFaq();
        }
    }


    /**
     * With no stored user it opens the login screen in a fresh task and clears the old one.
     * Otherwise it shows the progress dialog and requests the FAQ with the username and token.
     */
    public void getFaq() {
        if (prefrences.getUserData() != null) {
            appDialogs.showProgressDialog();
            ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
            Call<FaqResponse> call = apiInterface.getFaq(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
            call.enqueue(new Callback<FaqResponse>() {
                @Override
                public void onResponse(Call<FaqResponse> call, Response<FaqResponse> response) {
                    if (response.isSuccessful()) {
                        appDialogs.hideProgressDialog();
                        if (!response.body().getFaqlist().isEmpty()) {
                            ArrayList<FaqList> temp = new ArrayList<>(response.body().getFaqlist());
                            ArrayList<FaqList> tempFaqList = new ArrayList<>();

                            // Drops any entry whose title or answer contains "indonesia" or
                            // "bali", ignoring case, and passes the rest to the adapter.
                            for (FaqList list : temp) {
                                if (!list.getTitle().toLowerCase().contains("indonesia") &&
                                        !list.getTitle().toLowerCase().contains("bali") &&
                                        !list.getAnswer().toLowerCase().contains("indonesia") &&
                                        !list.getAnswer().toLowerCase().contains("bali")) {
                                    tempFaqList.add(list);
                                }
                            }

                            faqAdapter.addAll(tempFaqList);
                        }
                    } else {
                        // A non-2xx response is treated as an expired session. The "msg" field of
                        // the JSON error body is shown, the user is signed out of Firebase, the
                        // stored user is cleared, and LoginActivity replaces this screen. If
                        // reading or parsing the error body throws, sign-out is skipped and only
                        // the exception message is toasted.
                        try {
                            JSONObject apiError = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(apiError.getString("msg"));
                            appDialogs.hideProgressDialog();
                            FirebaseAuth.getInstance().signOut();
                            prefrences.setUserData(null);
                            Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            appDialogs.hideProgressDialog();
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<FaqResponse> call, Throwable t) {
                    // A network failure only hides the dialog, and the list stays as it was.
                    appDialogs.hideProgressDialog();
                }
            });
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
