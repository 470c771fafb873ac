/*
 * Loads the post from the intent, leaves the screen unless the edit flag is set and a post is
 * present, and fills the text box. Save trims the text, rejects an empty post, and shows the
 * progress bar with Save disabled while the editPost request runs. Every response or failure hides
 * the bar and enables Save again. Only an HTTP success with a body updates the post's text,
 * returns RESULT_OK and closes the screen.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.fragment.TimeLineNative;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the text of the user's own post (the "post" extra, with "callForEdit" true). Save sends
 * the new text (update_shortpost) and closes the screen when the server accepts it, flagging the
 * feed (TimeLineNative.isAnyThingUpdate) to reload.
 */
public class EditPostActivity extends BaseActivity {
    private DataItem post;
    private EditText etContent;
    private Button btnSave;
    private ImageView ivBack;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_post);
        // initComponent must run before initData, because initData writes into etContent.
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public void initComponent() {
        etContent = findViewById(R.id.et_edit_post_content);
        btnSave = findViewById(R.id.btn_edit_post_save);
        ivBack = findViewById(R.id.iv_edit_post_back);
        progressBar = findViewById(R.id.pb_edit_post);
    }

    @Override
    public void initData() {
        // Returns null when the extra is missing, which the check below treats as nothing to edit.
        post = getIntent().getParcelableExtra("post");
        if (!getIntent().getBooleanExtra("callForEdit", false) || post == null) {
            // finish only marks the screen to close; onCreate still goes on to initClickListner
            // before the screen goes away.
            finish();
            return;
        }
        etContent.setText(post.getPost_content());
    }

    @Override
    public void initClickListner() {
        ivBack.setOnClickListener(v -> finish());
        btnSave.setOnClickListener(v -> savePost());
    }

    private void savePost() {
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            etContent.setError("Write something to post");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Disabled so a second tap can't send another request while the first is still running.
        btnSave.setEnabled(false);
        apiInterface.editPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), post.getID(), content)
                .enqueue(new Callback<CommentPostResponse>() {
                    @Override
                    public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                        // Any 2xx response with a body counts as accepted; the body's msg is shown
                        // as it is, with no further check.
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(EditPostActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                            post.setPost_content(content);
                            TimeLineNative.isAnyThingUpdate = true;
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(EditPostActivity.this, "Error occurred", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        btnSave.setEnabled(true);
                        // On a network failure the typed text stays in the box, so the user can
                        // press Save again.
                        Toast.makeText(EditPostActivity.this, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
