/*
 * Runs as a screen launched for a result that lets the user pick one edit-profile value. The
 * "contentType" extra selects the mode in Initialize: family members, entered as comma-separated
 * text with connected friends as suggestions; height, chosen in a number-picker dialog; or a list
 * mode, where get_data downloads the choices into arrayList shown by dataAdapter. Every mode
 * returns by putting its value on the launching intent, calling setResult(RESULT_OK) and
 * finishing. get_data and getConnectedFriends are asynchronous Retrofit calls whose callbacks fill
 * the shared fields arrayList, pickerValues and dataList. An error response in either call signs
 * the user out and opens LoginActivity.
 */
package com.brimelio.english.EditProfile;

import okhttp3.ResponseBody;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsCurrentLocationModel;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsLocationResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*-----------------------Class that Handles all Options Title Click In Edit Profile Screen----------------------------------*/
public class DataChooser extends AppCompatActivity {

    //Declaration
    public Context context;
    public TextView tv_title;
    public TextView tv_topTitle;
    public TextView tv_Skip;
    public ImageView iv_back;
    public TextView tv_heightPicker;
    public LinearLayout li_height;
    public Button btSaveHeight;
    public ListView lv_data;
    public SearchView search_view;
    public DataChooserListAdapter dataAdapter;
    /**
     * Handed to dataAdapter in Initialize and refilled in place by get_data, followed by
     * notifyDataSetChanged; the default row click handler indexes into it by position.
     */
    public ArrayList<DataChooserModel> arrayList;
    public SharedPrefrences preferences;
    public AppDialogs appDialogs;
    /**
     * Connected friends used as family-member suggestions; it is only created in familymembers
     * mode.
     */
    public ArrayList<FriendsCurrentLocationModel> dataList;
    public FrameLayout Fl_et_layout;
    public MultiAutoCompleteTextView act_chooserSelectedData;
    public RelativeLayout rl_main;
    public ShimmerFrameLayout mShimmerFrameLayout;
    public MultiAutocompleteAdapter familyMultiAutoadapter;
    /**
     * Assigned from the activity layout. The height dialog uses its own local picker with the same
     * id, and that dialog picker is the one get_data fills and bt_set reads.
     */
    public NumberPicker np_Height;
    /**
     * Created only in height mode by InitializeHeightDialog.
     */
    public Dialog heightDialog;
    public Button btSaveFamilyMember;
    /**
     * Read from the "contentType" extra, which must be present: contentEquals is called on it
     * directly, so a null value throws.
     */
    public String dataType;
    /**
     * Height labels from the server, indexed by the dialog picker's value. It stays null until the
     * heightlist response arrives, which is why bt_set checks it.
     */
    public String[] pickerValues;
    public ArrayAdapter adapter;
    public String[] DataArray;

    //on Create Function for activity...........
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before Initialize, because every findViewById there depends
        // on it.
        setContentView(R.layout.activity_data_chooser);
        Initialize();
    }

    //On pause Function: stops the shimmer animation if it is running
    @Override
    public void onPause() {
        mShimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    //On Resume Function: restarts the shimmer animation if it is attached and not running
    @Override
    public void onResume() {
        super.onResume();
        mShimmerFrameLayout.startShimmer();
}

    //Filters the list by the query and sets the item click handling for the filtered items
    private void filter(String text) {

        //New array list that will hold the filtered data
        //getting the available data from list using arrayList & storing n our filterlist arraylist
        final ArrayList<DataChooserModel> filterdNames = new ArrayList<>();

        // looping through the available list
        for (DataChooserModel s : arrayList) {
            // This is a case-insensitive substring match: the query "eng" keeps "English", and an
            // empty query keeps every item.
            if (s.getItem_name().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
                // The listener is re-set for each match, but every copy reads the same
                // filterdNames, so clicks index into the filtered list rather than arrayList. If
                // nothing matches, the previous listener stays in place.
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (filterdNames.get(i).is_selected()) {
                            filterdNames.get(i).set_selected(false);
                        } else {
                            filterdNames.get(i).set_selected(true);
                        }
                        // The launching intent is reused as the result, so the extras it arrived
                        // with, such as contentType, are sent back along with selected_data.
                        Intent intent = getIntent();
                        intent.putExtra("selected_data", filterdNames.get(i).getItem_name());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            }
        }

        //calling a method of the adapter class, passing the filtered list
        if (filterdNames.isEmpty()) {
            Toast.makeText(DataChooser.this, "No Data Found", Toast.LENGTH_LONG).show();
        } else {
            dataAdapter.filterList(filterdNames);
        }
    }


    //Initialize Function......
    private void Initialize() {

        //Define Views by id
        context = DataChooser.this;
        appDialogs = new AppDialogs(this);
        tv_title = findViewById(R.id.tv_title);
        tv_topTitle = findViewById(R.id.tv_topTitle);
        tv_heightPicker = findViewById(R.id.tv_heightPicker);
        lv_data = findViewById(R.id.lv_data);
        search_view = findViewById(R.id.search_view);
        iv_back = findViewById(R.id.iv_back);
        Fl_et_layout = findViewById(R.id.Fl_et_layout);
        np_Height = findViewById(R.id.np_Height);
        // preferences must be set before the mode branches below, because get_data reads the
        // stored user's name and token from it.
        preferences = new SharedPrefrences(this);
        btSaveFamilyMember = findViewById(R.id.btSaveFamilyMember);
        tv_Skip = findViewById(R.id.tv_Skip);
        btSaveHeight = findViewById(R.id.btSaveHeight);
        li_height = findViewById(R.id.li_height);
        rl_main = findViewById(R.id.rl_main);
        mShimmerFrameLayout = findViewById(R.id.shimmer_view_container);

        //Initialize new arraylist
        arrayList = new ArrayList<>();

        //initialize adapter for data and passing context and arraylist
        dataAdapter = new DataChooserListAdapter(this, arrayList);

        //set adapter
        lv_data.setAdapter(dataAdapter);

        //Return the selected height to the calling screen
        btSaveHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                // Returns whatever text the height field shows: either the defaultValue passed in
                // or the label picked in the dialog.
                intent.putExtra("selected_data", tv_heightPicker.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //Touch listener to finish page using skip button
        tv_Skip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event, including ACTION_DOWN, finishes the screen without setting a
                // result, so the caller receives the default canceled result.
                DataChooser.this.finish();
                return true;
            }
        });
        //Button clicklistener for family member to return the entered names to the calling screen
        btSaveFamilyMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // act_chooserSelectedData is only assigned in the familymembers branch, so this
                // handler reads text only in that mode.
                Log.d("OnActivityResult","DataChooser : "+act_chooserSelectedData.getText().toString());
                Intent intent = getIntent();
                // The whole comma-separated text is returned under "familymembers", not under
                // "selected_data" like the other modes.
                intent.putExtra("familymembers", act_chooserSelectedData.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //ON back toch lictener to press backbutton
        iv_back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //calling onBAcKPRESSED METHOD
                DataChooser.this.onBackPressed();
                return true;
            }
        });

        //Getting intent data for name and picking value according to that
        dataType = getIntent().getStringExtra("contentType");
        // This is a standalone if, and the else-if chain below never matches "familymembers", so
        // at most one mode is set up.
        if (dataType.contentEquals("familymembers")) {

            //Getting intent texts
            String name=getIntent().getStringExtra("currentValue");

            //Setting values to all views accordingly
            tv_topTitle.setText("Family Members");
            tv_title.setText("Enter your family members");
            Fl_et_layout.setVisibility(View.VISIBLE);
            lv_data.setVisibility(View.GONE);
            tv_heightPicker.setVisibility(View.GONE);
            rl_main.setVisibility(View.VISIBLE);
            mShimmerFrameLayout.setVisibility(View.GONE);
            dataList = new ArrayList<>();
            act_chooserSelectedData = findViewById(R.id.act_chooserSelectedData);
            act_chooserSelectedData.setHint("Enter family members here");
            act_chooserSelectedData.setSingleLine(true);
            //DefinetextLength Value
            int maxLength = 100;
           // Create the new array filter with the desired length
            InputFilter[] fArray = new InputFilter[1];
            // Caps the text at 100 characters. Filters also apply to setText, so a longer
            // currentValue set below is cut to its first 100 characters.
            fArray[0] = new InputFilter.LengthFilter(maxLength);
            act_chooserSelectedData.setFilters(fArray);
            Log.e("FamilyMName", name);
            act_chooserSelectedData.setText(name);
            //Pass Array as adapter
            familyMultiAutoadapter = new MultiAutocompleteAdapter(context, R.layout.row_familymember_autocomplete, dataList);
            act_chooserSelectedData.setAdapter(familyMultiAutoadapter);
            // CommaTokenizer lets several names share the field: a suggestion replaces only the
            // token after the last comma and is followed by ", ".
            act_chooserSelectedData.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
            getConnectedFriends();
            act_chooserSelectedData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
            });
        }
        if (dataType.contentEquals("locationprivacy")) {
            tv_topTitle.setText("Location Privacy");
            tv_title.setText("Who can view my Location?");
            Fl_et_layout.setVisibility(View.GONE);
            lv_data.setVisibility(View.VISIBLE);
            li_height.setVisibility(View.GONE);
            // No picker is passed here; get_data takes its list path for every list name other
            // than heightlist. The shimmer stays visible until the response arrives.
            get_data("profileviewlist", "profileview",null);
        }else if (dataType.contentEquals("height")) {
            tv_topTitle.setText("Height");
            tv_title.setText("Select Your Height");
            Fl_et_layout.setVisibility(View.GONE);
            lv_data.setVisibility(View.GONE);
            // Height mode shows its content at once instead of waiting behind the shimmer.
            li_height.setVisibility(View.VISIBLE);
            mShimmerFrameLayout.setVisibility(View.GONE);
            rl_main.setVisibility(View.VISIBLE);

            //Set up the height picker dialog shown on touch of the height text view
            InitializeHeightDialog();
            String defaultValue=getIntent().getStringExtra("defaultValue");
            // The defaultValue is shown as given, so pressing Save without using the dialog
            // returns it unchanged.
            tv_heightPicker.setText(defaultValue);
            tv_heightPicker.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The dialog opens only on ACTION_UP. Returning true consumes every touch, so
                    // the view gets no click or focus handling of its own.
                    if (motionEvent.getAction()== MotionEvent.ACTION_UP){
                        heightDialog.show();
                    }

                    return true;
                }
            });

        }else if (dataType.contentEquals("education")) {
            tv_topTitle.setText("Education");
            tv_title.setText("You can only add one educational degree \n to show at your profile");
            Fl_et_layout.setVisibility(View.GONE);
            lv_data.setVisibility(View.VISIBLE);
            tv_heightPicker.setVisibility(View.GONE);
            get_data("educationlist", "education",null);
        }else if (dataType.contentEquals("smoking")) {
            tv_topTitle.setText("Smoking");
            tv_title.setText("Do you smoke?");
            Fl_et_layout.setVisibility(View.GONE);
            lv_data.setVisibility(View.VISIBLE);
            li_height.setVisibility(View.GONE);
            get_data("smokinglist","smoking", null);
        }else if(dataType.contentEquals("drinking")){
            tv_topTitle.setText("Drinking");
            tv_title.setText("Do you Drink?");
            Fl_et_layout.setVisibility(View.GONE);
            lv_data.setVisibility(View.VISIBLE);
            li_height.setVisibility(View.GONE);
            get_data("drinkinglist","drinking", null);
        }else if (dataType.contentEquals("religion")) {
            tv_topTitle.setText("Religion");
            tv_title.setText("Do you Identify with a religion?");
            Fl_et_layout.setVisibility(View.GONE);
            lv_data.setVisibility(View.VISIBLE);
            li_height.setVisibility(View.GONE);
            // The religion list stores its names under "religion_name", unlike the other lists,
            // which use their mode name as the key.
            get_data("religionlist","religion_name", null);
        }else if (dataType.contentEquals("political")) {
            tv_topTitle.setText("Political");
            tv_title.setText("What are your political views?");
            Fl_et_layout.setVisibility(View.GONE);
            lv_data.setVisibility(View.VISIBLE);
            li_height.setVisibility(View.GONE);
            get_data("politicalviewlist","politicalview", null);
        }  else if (dataType.contentEquals("seeking")) {
            tv_topTitle.setText("Seeking");
            tv_title.setText("What do you seek in your travel");
            Fl_et_layout.setVisibility(View.GONE);
            lv_data.setVisibility(View.VISIBLE);
            li_height.setVisibility(View.GONE);
            get_data("seekinglist", "seeking",null);
        }  else if (dataType.contentEquals("language")) {
            tv_topTitle.setText("Language");
            // Language is the only mode that sets the search view visible here.
            search_view.setVisibility(View.VISIBLE);
            tv_title.setText("What is your language");
            Fl_et_layout.setVisibility(View.GONE);
            lv_data.setVisibility(View.VISIBLE);
            li_height.setVisibility(View.GONE);
            get_data("languagelist", "language",null);
        }

        //performclick listener
        if(!dataType.contentEquals("familymembers") && !dataType.contentEquals("height")){
            lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row's flag is flipped, then its name is returned under "selected_data"
                    // and the screen finishes.
                    if (arrayList.get(position).is_selected()) {
                        arrayList.get(position).set_selected(false);
                    } else {
                        arrayList.get(position).set_selected(true);
                    }
                    Intent intent = getIntent();
                    intent.putExtra("selected_data", arrayList.get(position).getItem_name());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /*-----------------------Method to Initilize HeightDialog In Edit Profile----------------------------------*/
    private void InitializeHeightDialog() {

        //Inflating View for dialog
        heightDialog = new Dialog(context);
        heightDialog.setTitle("Height");
        heightDialog.setContentView(R.layout.dialog_height_picker);
        final Button bt_cancel=heightDialog.findViewById(R.id.bt_cancel);
        final Button bt_set=heightDialog.findViewById(R.id.bt_set);
         // This local picker belongs to the dialog and shadows the activity field of the same
         // name. It is the picker passed to get_data and read by bt_set.
         NumberPicker np_Height=heightDialog.findViewById(R.id.np_Height);

         //calling method for picking height data from server
        get_data("heightlist", "height", np_Height);

        //perform click function for setting data in height
        bt_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             //set the value to the height textview
                if (pickerValues != null) {
                    // Maps the picker index to its label: a value of 65 returns pickerValues[65],
                    // the 66th label from the server.
                    tv_heightPicker.setText(pickerValues[np_Height.getValue()]);
                }
                heightDialog.dismiss();
            }
        });
        //finish dialog onclick of cancel button
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                heightDialog.dismiss();
            }
        });

    }

    //Loads the connected friends as suggestions for family members
    private void getConnectedFriends() {
        // When no user is stored, no request is made and dataList stays empty, so no suggestions
        // appear.
        if (preferences.getUserData()!=null) {
            Call<FriendsLocationResponse> call1 = APIClient.getClient(context).create(ApiInterface.class).getConnectedFriends(preferences.getUserData().getUsername(), preferences.getUserData().getToken());
            call1.enqueue(new Callback<FriendsLocationResponse>() {
                @Override
                public void onResponse(Call<FriendsLocationResponse> call, Response<FriendsLocationResponse> response) {
                    if (response.isSuccessful()) {
                        // Suggestions are added only when msg equals "Successfully" (in any case)
                        // and the list is non-empty; any other message is ignored without
                        // feedback.
                        if(response.body().getMsg().equalsIgnoreCase("Successfully")) {
                            if (response.body().getList()!=null && response.body().getList().size()>0){
                                dataList.addAll(response.body().getList());
                                // A new adapter is built over the grown dataList and reattached
                                // together with the tokenizer.
                                familyMultiAutoadapter = new MultiAutocompleteAdapter(context, R.layout.row_familymember_autocomplete, dataList);
                                act_chooserSelectedData.setAdapter(familyMultiAutoadapter);
                                act_chooserSelectedData.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                            }

                        }
                    }else{
                        try {
                            // Every unsuccessful response is treated as an expired session: the
                            // server's msg is shown, the user is signed out of Firebase, the
                            // stored user data is cleared, and LoginActivity replaces this screen.
                            JSONObject error = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(error.getString("msg"));
                            appDialogs.hideProgressDialog();
                            FirebaseAuth.getInstance().signOut();
                            BaseActivity.prefrences.setUserData(null);
                            Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            // If the error body is not JSON with a msg field, the exception
                            // message is shown and the user stays on this screen.
                            mShimmerFrameLayout.setVisibility(View.GONE);
                            rl_main.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<FriendsLocationResponse> call, Throwable t) {

                }
            });
        }
    }

    //getting data from server accordingly for picker
    private void get_data(final String list_name, final String content_value, final NumberPicker np_Height) {

        // Every mode calls the same endpoint and then picks one array out of it by list_name.
        // Unlike getConnectedFriends, there is no null check on the stored user here.
        Call<ResponseBody> call = APIClient.getClient(context).create(ApiInterface.class).get_data_to_choose(preferences.getUserData().getUsername(), preferences.getUserData().getToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Cleared on every successful response, including the heightlist request,
                    // before any parsing happens.
                    arrayList.clear();

                    try {
                        JSONObject jsonResult = new JSONObject(response.body().string());
                        // getJSONArray throws when list_name is missing from the response, which
                        // leads to the catch block and the "No Data Found" toast.
                        JSONArray jsonArray = jsonResult.getJSONArray(list_name);
                        ArrayList<String> jsonval=new ArrayList<String>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_obj = jsonArray.getJSONObject(i);
                            // Height labels go into a plain string list for the picker; every
                            // other list becomes unselected DataChooserModel rows.
                            if(list_name.contentEquals("heightlist")){
                                Log.d("DataChooser******", "onResponse: heightlist ");
                                jsonval.add(json_obj.getString(content_value));

                            }else  {
                                Log.d("DataChooser******", "onResponse: ELSE ");
                                arrayList.add(new DataChooserModel(json_obj.getString(content_value), false));
                            }


                        }
                        Log.d("DataChooser******", "onResponse: array size "+arrayList.size());
                        if(list_name.contentEquals("heightlist") ) {
                            Log.d("DataChooser", "onResponse: heightlist ");
                            pickerValues= new String[jsonval.size()];
                            // toArray fills the presized array, so pickerValues[i] is the i-th
                            // height label in server order.
                            pickerValues=jsonval.toArray(pickerValues);
                            np_Height.setDisplayedValues(pickerValues);
                            np_Height.setMinValue(0);
                            // The range 0 to 129 and the start index 65 are fixed, regardless of
                            // how many labels arrived. Indexes up to 129 therefore rely on the
                            // response holding at least 130 labels.
                            np_Height.setMaxValue(129);
                            np_Height.setValue(65);
                            mShimmerFrameLayout.setVisibility(View.GONE);
                            rl_main.setVisibility(View.VISIBLE);
                        }else{
                            Log.d("DataChooser", "onResponse: ELSE ");
                            mShimmerFrameLayout.setVisibility(View.GONE);
                            rl_main.setVisibility(View.VISIBLE);
                            // The current value passed in defaultValue is matched by exact text
                            // against the list items below.
                            String selectedLAnguage=getIntent().getStringExtra("defaultValue");
                            for (int i=0;i<arrayList.size();i++){

                                if(arrayList.get(i).getItem_name().contentEquals("Choose Language")){
                                    // Removes any "Choose Language" entry, and i-- rechecks the
                                    // slot that was just filled. For example, removing index 0
                                    // moves the old item 1 into index 0, which is then checked
                                    // next.
                                    arrayList.remove(i);
                                    i--;
                                }
                                else {
                                    if(arrayList.get(i).getItem_name().contentEquals(selectedLAnguage)){
                                        arrayList.get(i).set_selected(true);
                                        // Scrolls the list so the current choice is shown.
                                        lv_data.setSelection(i);
                                    }
                                }


                            }
                            // Needed because the loop changed items and may have removed some in
                            // place.
                            dataAdapter.notifyDataSetChanged();

                            //Add Search View Text Change Listner
                            search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                //Nothing to do on submit
                                @Override
                                public boolean onQueryTextSubmit(String s) {
                                    return false;
                                }

                                //Perform OnTExt change action
                                @Override
                                public boolean onQueryTextChange(String s) {

                                    //finally we are giving the query's text to the filter method to get the filtered results
                                    filter(s);
                                    return false;
                                }
                            });
                        }

                    } catch (Exception e) {
                        // On a parse error the trace is printed, the content is shown instead of
                        // the shimmer and a message tells that no data was found.
                        e.printStackTrace();
                        dataAdapter.notifyDataSetChanged();
                        mShimmerFrameLayout.setVisibility(View.GONE);
                        rl_main.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The shimmer is hidden before parsing the error, so the screen content shows
                    // even if that parsing fails.
                    mShimmerFrameLayout.setVisibility(View.GONE);
                    rl_main.setVisibility(View.VISIBLE);
                    try {
                        JSONObject error = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(error.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        BaseActivity.prefrences.setUserData(null);
                        Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        mShimmerFrameLayout.setVisibility(View.GONE);
                        rl_main.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure only shows a toast; nothing here hides the
                // shimmer or shows rl_main.
                Toast.makeText(context, "failure", Toast.LENGTH_LONG).show();
            }
        });
    }
}
