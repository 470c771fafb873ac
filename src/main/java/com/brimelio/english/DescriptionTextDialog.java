/*
 * A full-screen dialog where the user writes a post description, picks a cover image, tags
 * friends, gets hashtag suggestions and chooses a custom audience, then posts or saves a draft.
 * onViewCreated wires the controls. Typing a long enough hashtag queries the server, and picking a
 * suggestion writes the tag back into the text. Audience filters returned by FilterResultActivity
 * are packed into a JSON string. Post and draft both run saveOrPublish and then postVideo, which
 * rewrites @mentions through formQuery and hands all values to the TextEditor set by
 * setOnTextEditorListener, so that listener must be set before either button is pressed.
 */
package com.brimelio.english;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.AttachFriends;
import com.brimelio.english.Model.HashTagList;
import com.brimelio.english.Model.User;
import com.brimelio.english.postVideo.AttachFriendDialog;
import com.brimelio.english.postVideo.HashTagSuggestionAdapter;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONObject;
import billing.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helps to edit text  of file to upload
 * <p>
 */

public class DescriptionTextDialog extends androidx.fragment.app.DialogFragment implements HashTagSuggestionAdapter.ItemClicked, AttachFriendDialog.FriendSelected {

    /**
     * Used as the fragment-manager tag when show displays the dialog.
     */
    public static final String TAG = DescriptionTextDialog.class.getSimpleName();
    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public RecyclerView suggestion;
    public EditText describeEditText;
    public ImageView imageView;

    /**
     * Static, so it is shared by every instance. Each call to show replaces it. makeNetworkCall
     * reads its username and token, and openAttachFriends passes it to AttachFriendDialog.
     */
    public static User userDatas;
    public Uri imageUri;
    /**
     * FIFO of "@[name,username]" entries, one per attached friend, in the order they were picked.
     * formQuery consumes them in the same order.
     */
    public Queue<String> attachedUser = new LinkedList<>();
    /**
     * Static activity stored by show. openAttachFriends uses it to open the friend picker.
     */
    public static androidx.appcompat.app.AppCompatActivity appCompatActivit;
    /**
     * Request code for the image chooser. The audience picker uses 2, so the two codes must stay
     * different for onActivityResult to tell the results apart.
     */
    private static final int PICK_IMAGE = 1;
    public TextView textView;
    public Button post;
    public Button draft;
    public SwitchCompat allowComment;
    public SwitchCompat saveTodevice;
    private InputMethodManager mInputMethodManager;
    private TextEditor mTextEditor;
    /**
     * Holds the current hashtag without its '#'. It is rebuilt on each qualifying keystroke and
     * read by makeNetworkCall.
     */
    private StringBuilder builder;
    private HashTagSuggestionAdapter hashTagSuggestionAdapter;
    public String apiText;
    public String allowComm;
    public TextView audience_count_btn;
    private String checkcountviewAudience = "";

    /**
     * The audience filter values start as empty strings and are overwritten by
     * filterDataWithFilters. Each one feeds a key of the audience JSON.
     */
    private String status = "";
    private String gender = "";
    private String religion = "";
    private String age_min = "";
    private String age_max = "";
    private String rating = "";
    private String hometown = "";
    private String current_city = "";
    private String other_location = "";
    private String edu_level = "";
    private String someone_else_like = "";
    private String searchviewtxt = "";
    private String userlanguage = "";
    private String look_like = "";
    private String role = "";
    /**
     * Audience filters as a JSON string. It stays empty until an audience result arrives, and is
     * passed to onDone as entireMatchResult.
     */
    private String result_audience_search = "";
    public int language_pos = 0;

    /**
     * onDone receives the raw text, the picked image URI (null if none was picked), the
     * mention-rewritten text, allowComm ("0" when the switch is on), and saveOrPublish ("1" to
     * publish, "0" for a draft), plus the audience JSON.
     */
    public interface TextEditor {
        void onDone(String inputText, Uri imageUri, String apiText, String allowComm, String saveOrPublish, String entireMatchResult);
    }


    private String saveOrPublish;


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.activity_post_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //initialize the  view
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        final Button hashTagButton = view.findViewById(R.id.hashtag);
        final Button friendsButton = view.findViewById(R.id.friendsList);
        audience_count_btn = view.findViewById(R.id.audience_count_btn);
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        describeEditText = view.findViewById(R.id.textInputLayout);
        suggestion = view.findViewById(R.id.hashtagSuggest);
        imageView = view.findViewById(R.id.imageView);
        post = view.findViewById(R.id.post);
        draft = view.findViewById(R.id.draft);
        allowComment = view.findViewById(R.id.allowComment);
        saveTodevice = view.findViewById(R.id.saveToDevice);
        textView = view.findViewById(R.id.textView);
        // Each shared listener gets an index for its control: 0 navigation, 1 post, 2 draft, 3
        // hashtag, 4 friends, 5 image.
        toolbar.setNavigationOnClickListener(new DescriptionDialogClickListener(this, 0));
        hashTagSuggestionAdapter = new HashTagSuggestionAdapter(this);
        suggestion.setAdapter(hashTagSuggestionAdapter);
        post.setOnClickListener(new DescriptionDialogClickListener(this, 1));
        draft.setOnClickListener(new DescriptionDialogClickListener(this, 2));
        hashTagButton.setOnClickListener(new DescriptionDialogClickListener(this, 3));
        // Opens the audience picker with request code 2. Its result is handled by the second
        // branch of onActivityResult.
        audience_count_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FilterResultActivity.class);
                intent.putExtra("target_post_create", "CUSTOM AUDIENCE");
                startActivityForResult(intent, 2);
            }
        });
        friendsButton.setOnClickListener(new DescriptionDialogClickListener(this, 4));
        imageView.setOnClickListener(new DescriptionDialogClickListener(this, 5));
    }

    /**
     * Calling function to start Activity for get result
     */
    public void pickImage() {
        // Asks for any image through a chooser. The chosen URI comes back in onActivityResult
        // under PICK_IMAGE.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
    }

    /**
     * handel callback to choose image from gallery
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            imageUri = data.getData();
            imageView.setImageURI(imageUri);
            // Hides the placeholder text once a preview image is shown.
            textView.setVisibility(View.GONE);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Only results flagged with check_post_feed equal to 2 update the audience. Other
            // results from request 2 are ignored.
            if (data.getIntExtra("check_post_feed", 0) == 2) {
                checkcountviewAudience = data.getStringExtra("check_audience_count");
                // An empty count resets the button to the plain "Audience" label and normal style.
                // A non-empty count is shown in bold on the dark background.
                if (checkcountviewAudience.equalsIgnoreCase("")) {
                    audience_count_btn.setText("Audience");
                    audience_count_btn.setTypeface(null, Typeface.NORMAL);
                    audience_count_btn.setBackgroundResource(R.drawable.hashtag_draw_ui);
                } else {
                    audience_count_btn.setText(checkcountviewAudience);
                    audience_count_btn.setTypeface(null, Typeface.BOLD);
                    audience_count_btn.setBackgroundResource(R.drawable.hashtag_audience_draw_dark_ui);
                }
                filterDataWithFilters(data);
            }
        }
    }


    /**
     * Handel Click listener to attach friends
     */

    public static void onAttachFriendsClick(DescriptionTextDialog descriptionTextDialog, View view) {
        descriptionTextDialog.openAttachFriends(view);
    }

    private void openAttachFriends(View view) {
        // Passes this dialog as the FriendSelected callback. Depends on show having set the static
        // activity and user.
        AttachFriendDialog.show(appCompatActivit, userDatas, this);
    }

    /**
     * Handel click listener to close the dialog
     */

    public static void onCloseClick(DescriptionTextDialog descriptionTextDialog, View view) {
        descriptionTextDialog.closeDialog(view);
    }

    private void closeDialog(View view) {
        dismiss();
    }

    /**
     * Handel click listener to open gallery
     */

    public static void onImageClick(DescriptionTextDialog descriptionTextDialog, View view) {
        descriptionTextDialog.selectImage(view);
    }

    private void selectImage(View view) {
        pickImage();
    }

    /**
     * Handel click listener to publish the content
     */

    public static void onPublishClick(DescriptionTextDialog descriptionTextDialog, View view) {
        descriptionTextDialog.publishPost(view);
    }

    /**
     * saveOrPublish delivers the values to the listener before dismiss closes the dialog.
     */
    private void publishPost(View view) {
        saveOrPublish("1");
        dismiss();
    }

    /**
     * Handel click
     * listener to save the content
     */

    public static void onDraftClick(DescriptionTextDialog descriptionTextDialog, View view) {
        descriptionTextDialog.saveDraft(view);
    }

    private void saveDraft(View view) {
        saveOrPublish("0");
        dismiss();
    }

    /**
     * Handel click listener to insert hashtag Tag mannualy
     */
    public static void onHashTagClick(DescriptionTextDialog descriptionTextDialog, View view) {
        descriptionTextDialog.insertHashTag(view);
    }

    private void insertHashTag(View view) {
        // Moves the cursor to the end so the user keeps typing right after the new '#'.
        describeEditText.append("#");
        describeEditText.setSelection(describeEditText.getText().toString().length());

        // The watcher checks the last space-separated word on every change to decide whether to
        // fetch suggestions.
        describeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // split drops trailing empty strings, so in "hi #travel " the last word is still
                // "#travel" and a query still fires.
                String[] brokenText = charSequence.toString().split(" ");
                String word = brokenText.length > 0 ? brokenText[brokenText.length - 1] : "";
                // The word needs at least five characters after '#'. For example "#trave" (length
                // 6) queries "trave", while "#trav" hides the suggestions.
                if (word.startsWith("#") && word.length() > 5) {
                    builder = new StringBuilder();
                    builder.append(word.substring(1));
                    Log.e("builderString", builder.toString());
                    makeNetworkCall();
                    Log.e("count", "Madesuccessfully");
                } else suggestion.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * HTTP request to get auto complete hashtag list
     *
     */
    private void makeNetworkCall() {
        // Asynchronous search for the text in builder, sent with the stored user's username and
        // token. The result shows or hides the suggestion list.
        ApiInterface connectApi = APIClient.getClient(getContext()).create(ApiInterface.class);

        Call<HashTagList> call1 = connectApi.searchHashTags(userDatas.getUsername(), userDatas.getToken(), builder.toString());

        call1.enqueue(new Callback<HashTagList>() {
            @Override
            public void onResponse(Call<HashTagList> call, Response<HashTagList> response) {

                // A failed status or an empty body leaves the suggestion list as it was.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                List<HashTagList.HashTags> hashTags = response.body().getList();
                if (!hashTags.isEmpty()) {
                    suggestion.setVisibility(View.VISIBLE);
                    hashTagSuggestionAdapter.submitList(hashTags);
                } else {
                    suggestion.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HashTagList> call, Throwable t) {
                // A network failure is only logged, and the list keeps its current state.
                Log.e("Count", t.getMessage());
            }
        });
    }

    /**
     * Request to post video
     */
    private void postVideo() {

        // formQuery runs first so that apiText holds the mention-rewritten text when it is passed
        // to onDone.
        apiText = formQuery();
        mTextEditor.onDone(describeEditText.getText().toString(), imageUri, apiText, allowComm, saveOrPublish,result_audience_search);
        Log.e("expectedValues", apiText + allowComm + saveOrPublish);
    }

    /**
     * Decide save the post or publish it
     */
    private void saveOrPublish(String saveOrPublish){

        // Inverted mapping: a checked switch sends "0" and an unchecked switch sends "1".
        allowComm = allowComment.isChecked() ? "0" : "1";

        this.saveOrPublish = saveOrPublish;

        postVideo();
    }

    /**
     * Creates new instance of Dialog fragment and returns it
     */

    public static DescriptionTextDialog show(androidx.appcompat.app.AppCompatActivity activity, String inputText, User user) {
        // Sets the static user and activity before the fragment exists, because its handlers read
        // them later.
        userDatas = user;
        final Bundle args = Utils.bundleOf(EXTRA_INPUT_TEXT, inputText);
        appCompatActivit = activity;
        final DescriptionTextDialog fragment = new DescriptionTextDialog();
        fragment.setArguments(args);
        fragment.show(appCompatActivit.getSupportFragmentManager(), TAG);
        return fragment;
    }

    /**
     * Request to get filter data
     */

    private void filterDataWithFilters(Intent intent) {

        // Copies the returned filter extras into fields, works out role, and serialises everything
        // into result_audience_search.
        status = intent.getStringExtra("status");
        gender = intent.getStringExtra("gender");
        religion = intent.getStringExtra("religion");
        age_min = intent.getStringExtra("age_min");
        age_max = intent.getStringExtra("age_max");
        rating = intent.getStringExtra("rating");
        hometown = intent.getStringExtra("hometown");
        current_city = intent.getStringExtra("current_city");
        other_location = intent.getStringExtra("other_location");
        edu_level = intent.getStringExtra("edu_level");
        someone_else_like = intent.getStringExtra("someone_may_like");
        searchviewtxt = intent.getStringExtra("profession");
        userlanguage = intent.getStringExtra("language");
        language_pos = intent.getIntExtra("language_pos", 0);
        String client = intent.getStringExtra("client");
        String service_provider = intent.getStringExtra("service_provider");
        look_like = intent.getStringExtra("look_like");
        String interest_words = intent.getStringExtra("interest_words");
        String carrer_and_educ = intent.getStringExtra("carrer_and_educ");
        String location = intent.getStringExtra("location");
        String visited_location = intent.getStringExtra("visited_location");

        if (look_like != null)
            Log.e("look_like_check", look_like);

        // role precedence: with both client and service_provider set, for example "c" and "s",
        // role becomes "c|s". With only one set, role is that value. With neither set, role keeps
        // its previous value.
        if (!client.isEmpty()) role = client;

        if (!service_provider.isEmpty()) role = service_provider;

        if (!client.isEmpty() && !service_provider.isEmpty()) role = client + "|" + service_provider;


        try {
            // Some keys differ from the extras they come from: status becomes marital_status,
            // rating becomes star_min, edu_level becomes degree, and the someone_may_like extra
            // becomes you_may_like.
            JSONObject errorHandler = new JSONObject();

            errorHandler.put("marital_status", status);
            errorHandler.put("gender", gender);
            errorHandler.put("religion", religion);
            errorHandler.put("age_min", age_min);
            errorHandler.put("age_max", age_max);
            errorHandler.put("star_min", rating);
            errorHandler.put("hometown", hometown);
            errorHandler.put("current_city", current_city);
            errorHandler.put("other_location", other_location);
            errorHandler.put("degree", edu_level);
            errorHandler.put("you_may_like", someone_else_like);
            errorHandler.put("profession", searchviewtxt);
            errorHandler.put("role", role);
            errorHandler.put("language", userlanguage);
            errorHandler.put("look_like", look_like);
            errorHandler.put("other_location", other_location);
            errorHandler.put("interest", interest_words);
            errorHandler.put("education", carrer_and_educ);
            errorHandler.put("location", location);
            errorHandler.put("visited_location", visited_location);

            result_audience_search = String.valueOf(errorHandler);
        } catch (Exception c) {
            c.printStackTrace();
        }
    }

    /**
     * Add a listener that will be called when the text editor is done changing text
     */
    public void setOnTextEditorListener(TextEditor textEditor) {
        // Must be called before post or draft is pressed, because postVideo calls onDone on this
        // listener.
        mTextEditor = textEditor;
    }

    /**
     * Called when the hash tag is selected
     */
    @Override
    public void viewClicked(HashTagList.HashTags hashTag) {
        String userText = describeEditText.getText().toString();
        String[] spilt = userText.split(" ");
        // Only the last occurrence of the last word is swapped, so "a #tra #tra" becomes "a
        // #tra #travel".
        int lastStart = userText.lastIndexOf(spilt[spilt.length - 1]);
        // If the text ends in a space, for example "a #tra ", split drops the trailing empty part,
        // so "#tra" is replaced and the space is kept: "a #travel ".
        String finalString = userText.substring(0, lastStart) + "#" + hashTag.getTag()
                + userText.substring(lastStart + spilt[spilt.length - 1].length());
        describeEditText.setText(finalString);
        describeEditText.setSelection(finalString.length());
        suggestion.setVisibility(View.GONE);
    }


    @Override
    public void attachFriends(AttachFriends.Friend friend) {
        // Shows a plain "@username" in the text and queues the full entry that formQuery will put
        // in its place.
        describeEditText.append("@" + friend.getUsername() + " ");
        attachedUser.add("@[" + friend.getName() + "," + friend.getUsername() + "]");

    }

    /**
     * Generate the request query to upload the video
     */

    public String formQuery() {
        // Example: "hi @bob there" with the queue holding "@[Bob,bob]" gives "hi @[Bob,bob]
        // there". "@bob" is found at 3, replaced, and from moves to 13, so the search for "there"
        // starts after the inserted entry.
        apiText = describeEditText.getText().toString();
        String[] spiltMessage = describeEditText.getText().toString().split(" ");
        int from = 0;
        for (String s : spiltMessage) {
            // Searching from the end of the previous word keeps a repeated word from matching an
            // earlier copy. from tracks positions in the rewritten apiText.
            int start = apiText.indexOf(s, from);
            from = start + s.length();
            if (s.startsWith("@")) {
                // a typed mention without an attached friend stays as plain text
                String attached = attachedUser.poll();
                if (attached != null) {
                    // only this word's own position in the text is rewritten.
                    apiText = apiText.substring(0, start) + attached + apiText.substring(from);
                    from = start + attached.length();
                }
            }
        }
        return apiText;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen in both directions. getDialog is null
        // when the fragment is not shown as a dialog.
        Dialog fragment = getDialog();
        if (fragment != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            fragment.getWindow().setLayout(width, height);
        }
    }

}
