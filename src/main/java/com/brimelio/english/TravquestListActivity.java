/*
 * Lists travel questions from the server, narrows them as the user types, and opens a screen to
 * add a question. onCreate calls initComponent, initData and initClickListner in that order, so
 * the adapter exists before getTravQuest fills it and before the search listener uses its filter.
 * getTravQuest moves statefulLayout through loading, content, empty or error states, and it treats
 * an unsuccessful reply as an expired session. A question saved on the add screen comes back as
 * RESULT_OK for request code 1, which reloads the list.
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

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.gturedi.views.CustomStateOptions;
import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TravQuestAdapter;
import com.brimelio.english.Model.travquest.QuestionsItem;
import com.brimelio.english.Model.travquest.TravquestResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.RecyclerViewUtil;

import java.util.ArrayList;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravquestListActivity extends BaseActivity {

    private EditText edtSearch;
    public RecyclerView listTravQuest;
    /**
     * Switches between the loading, content, empty and error views. getTravQuest leaves it on
     * loading when no user is stored, because that path goes straight to login.
     */
    StatefulLayout statefulLayout;
    /**
     * The adapter is built over this list. filter clears it and then refills it through the
     * adapter.
     */
    public ArrayList<QuestionsItem> questionsItems = new ArrayList<>();
    public TravQuestAdapter travQuestAdapter;
    private AddFloatingActionButton addTravquest;
    private ImageView ivBack;

    @Override
    public void initComponent() {
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        listTravQuest = (RecyclerView) findViewById(R.id.recyclerData);
        statefulLayout = (StatefulLayout) findViewById(R.id.stateful);
        addTravquest = (AddFloatingActionButton) findViewById(R.id.addTravquest);
        ivBack = (ImageView) findViewById(R.id.iv_back);

        RecyclerViewUtil.setDefault(this, listTravQuest);
        // mContext comes from BaseActivity, and the adapter shares questionsItems with this
        // activity.
        travQuestAdapter = new TravQuestAdapter(mContext, questionsItems);
        listTravQuest.setAdapter(travQuestAdapter);
    }

    @Override
    public void initData() {
        getTravQuest();
    }

    @Override
    public void initClickListner() {

        // Each edit passes the current text to the adapter's filter from both onTextChanged and
        // afterTextChanged. The matching itself happens inside TravQuestAdapter.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                travQuestAdapter.getFilter().filter(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable edit) {
                travQuestAdapter.getFilter().filter(String.valueOf(edit));
            }
        });

        addTravquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 must match the check in onActivityResult, or the list will not
                // reload after a question is added.
                startActivityForResult(new Intent(TravquestListActivity.this, AddTravQuestActivity.class), 1);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travquest_list);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        // initComponent must run first, because initData and initClickListner use the adapter and
        // views it creates.
        initComponent();
        initData();
        initClickListner();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainActivity instead of finishing, so this screen stays in the back stack
                // beneath it.
                startActivity(new Intent(TravquestListActivity.this, MainActivity.class));
            }
        });
    }

    /**
     * Keeps only the questions whose text contains the given text, ignoring case. Trimming is used
     * only to test for blank text. The matches are copied to a new list before questionsItems is
     * cleared, because they are taken from it. Blank text empties the list and reloads every
     * question from the server.
     */
    public void filter(String text) {
        if (!text.trim().isEmpty()) {
            ArrayList<QuestionsItem> temp = Filter(questionsItems, text);
            questionsItems.clear();
            travQuestAdapter.addAll(temp);
            listTravQuest.scrollToPosition(0);
            travQuestAdapter.notifyDataSetChanged();
        } else {
            questionsItems.clear();
            travQuestAdapter.notifyDataSetChanged();
            getTravQuest();
        }
    }

    /**
     * Lower-cases both sides with the default locale and matches substrings. For example, "VISA"
     * matches "Visa help" but not "Best beach?". The query is not trimmed here, so a leading space
     * must also appear in the question.
     */
    private ArrayList<QuestionsItem> Filter(ArrayList<QuestionsItem> pl, String query) {
        query = query.toLowerCase();
        final ArrayList<QuestionsItem> filteredModeList = new ArrayList<>();
        for (QuestionsItem model : pl) {
            final String question = model.getQuestion().toLowerCase();
            if (question.contains(query)) {
                filteredModeList.add(model);
            }
        }
        return filteredModeList;
    }

    /**
     * Loads every question for the stored user and hands them to the adapter through addAll. With
     * no stored user data it shows loading and then goes straight to the login screen.
     */
    public void getTravQuest() {
        statefulLayout.showLoading();
        if (prefrences.getUserData() != null) {
            APIClient.getClient(TravquestListActivity.this)
                    .create(ApiInterface.class)
                    .getTravQuest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                    .enqueue(new Callback<TravquestResponse>() {
                        @Override
                        public void onResponse(Call<TravquestResponse> call, Response<TravquestResponse> response) {
                            if (response.isSuccessful()) {
                                // An empty question list shows the empty state. A non-empty list
                                // is copied into a new ArrayList for the adapter.
                                if (!response.body().getQuestions().isEmpty()) {
                                    statefulLayout.showContent();
                                    ArrayList<QuestionsItem> tempArray = new ArrayList<QuestionsItem>(response.body().getQuestions());
                                    travQuestAdapter.addAll(tempArray);
                                } else {
                                    statefulLayout.showEmpty();
                                }
                            } else {
                                // Any unsuccessful response is treated as an expired session
                                try {
                                    // If the error body cannot be read or parsed, the catch below
                                    // toasts the exception and shows a retry; the user stays signed in.
                                    JSONObject errorHandler = new JSONObject(response.errorBody().string());
                                    // A body without a "msg" field also falls to the catch, so
                                    // sign-out runs only after the message has been read and
                                    // toasted.
                                    appDialogs.setErrorToast(errorHandler.getString("msg"));
                                    FirebaseAuth.getInstance().signOut();
                                    prefrences.setUserData(null);
                                    Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                                    statefulLayout.showCustom(new CustomStateOptions()
                                            .message(e.getMessage())
                                            .image(R.drawable.stf_ic_error)
                                            .buttonText(statefulLayout.getContext().getString(R.string.stfButtonText))
                                            .buttonClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    getTravQuest();
                                                }
                                            }));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TravquestResponse> call, Throwable t) {
                            // Network and conversion failures show the error state with a retry
                            // button. The retry calls getTravQuest again, which shows loading
                            // first.
                            statefulLayout.showCustom(new CustomStateOptions()
                                    .message(t.getMessage())
                                    .image(R.drawable.stf_ic_error)
                                    .buttonText(statefulLayout.getContext().getString(R.string.stfButtonText))
                                    .buttonClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            getTravQuest();
                                        }
                                    }));
                        }
                    });
        } else {
            Intent intent = new Intent(TravquestListActivity.this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back cannot
            // return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent intent) {
        super.onActivityResult(requestcode, resultcode, intent);
        if (requestcode == 1 && resultcode == RESULT_OK) {
            getTravQuest();
        }
    }

    // Static entry points for ActivityClickListener: retry the load, or add a question (request
    // code 1, as onActivityResult expects).
    static void onRetryClick(TravquestListActivity activity, View view) {
        activity.getTravQuest();
    }

    static void onAddClick(TravquestListActivity activity, View view) {
        activity.startActivityForResult(new Intent(activity, AddTravQuestActivity.class), 1);
    }
}
