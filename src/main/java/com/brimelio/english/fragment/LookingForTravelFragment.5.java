package com.brimelio.english.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CardStackAdapter;
import com.brimelio.english.ChatActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.PaginationAdapterCallback;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.utils.LookingTravelInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.UpdateSwipeInterface;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import de.hdodenhof.circleimageview.CircleImageView;

import errors.ApiErrorHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that shows people as a horizontal swipe card stack and handles the invite flow around
 * it: sharing the app, sending email invites and the meet-up buttons. It implements the adapter's
 * card callbacks and the stack's CardStackListener itself, so all card events end up in this
 * class.
 */
public class LookingForTravelFragment extends BaseFragment implements LookingTravelInterface, UpdateSwipeInterface, PaginationAdapterCallback, CardStackListener, MainActivity.NotificationCallback, CardStackAdapter.OnCardDismissed, CardStackAdapter.OnCardMeet, CardStackAdapter.OnCardViewProfile, CardStackAdapter.OnCardRejectBtnView, CardStackAdapter.onCardskipBtnView, CardStackAdapter.OnCardRlActionAceptView, CardStackAdapter.onCardRevindBtnView, CardStackAdapter.OnLikeDisLikeUpdate, PopUpHideLisener {
    private CardStackView card_stack_view;
    private CardStackLayoutManager manager;
    private CardStackAdapter.OnCardDismissed cardDismissedListener;
    private CardStackAdapter.OnCardMeet onCardMeetListener;
    private CardStackAdapter.OnLikeDisLikeUpdate onLikeDisLikeUpdate;
    private CardStackAdapter.onCardskipBtnView onCardskipBtnView;
    private CardStackAdapter.OnCardRejectBtnView onCardRejectBtnView;
    private CardStackAdapter.OnCardViewProfile onCardViewProfile;
    private CardStackAdapter.OnCardRlActionAceptView onCardRlActionAceptView;
    private CardStackAdapter.onCardRevindBtnView onCardRevindBtnView;
    private SharedPrefrences prefrences;
    private TextView tvLocation, tv_current_location_country;
    private ImageView cross_view,img_loc_icon;
    public Button lets_meet_up,coach_at_his_house,meet_coffe_shop,lets_meet_up_btn,travel_togeth_menu;
    private LinearLayout llNoFriends;
    private ProgressBar progressBar;
    private String myHometown;
    private CircleImageView mProfileImage;
    private LinearLayout popup_msg,searchView,bottom_meet_view;
    public LinearLayout ll_head,imagesFeedLinearView,searchdropdown;
    private TextView tvProfilePercentage, tvUploadImageText;
    private ImageView iv_filter,endpage_filter,searchBtn2,close_popup,endpage_dropdown_serach_people;
    public ImageView iv_back;
    private Button bt_timeline, bt_profile, llAddFriends;
    private EditText edittext2;
    private TextView mStaticPageText,tv_filter,txtType;
    public TextView friendsmapper,locationmapper;
    private ConstraintLayout mStaticLoaderLayout,noResultLinearView;
    public ConstraintLayout llCurrent;
    private FrameLayout mFrameLayout;
    public ConstraintLayout cl_static_loader_layout_invite;
    public LinearLayout btn_share_view_click,noResultLinearViewNew,popup_share,btn_sponsor_view_click;
    public TextView tv_current_location3,reset_skip_btn,sendEmail_btn;
    public EditText email_send_via_brimelio;
    public ImageView back_btn_view;
    public String userStatus = "";
    public String UserIdView,UserIdName,userIDChat,profileLink,result_email_first;
    public String email_pattern_result;

    @Override
    public void initComponent(View view) {
        // The adapter's callback fields all point at this fragment, so every card action is
        // handled by the methods this class implements.
        cardDismissedListener = this;
        onCardMeetListener=this;
        onLikeDisLikeUpdate=this;
        onCardskipBtnView=this;
        onCardRejectBtnView=this;
        onCardRevindBtnView=this;
        onCardViewProfile=this;
        onCardRlActionAceptView=this;
        Log.e("Looking","Test Log5");
        // Registers this fragment with Session as the swipe-update receiver.
        Session.mUpdateSwipeInterface(this);
        bottom_meet_view=view.findViewById(R.id.bottom_meet_view);
        // The meet options panel starts hidden, and the cross button hides it again.
        bottom_meet_view.setVisibility(View.GONE);
        cross_view=view.findViewById(R.id.cross_view);
        cl_static_loader_layout_invite=view.findViewById(R.id.cl_static_loader_layout_invite);
        tv_current_location3=view.findViewById(R.id.tv_current_location3);
        email_send_via_brimelio=view.findViewById(R.id.email_send_via_brimelio);
        reset_skip_btn=view.findViewById(R.id.reset_skip_btn);
        popup_share=view.findViewById(R.id.popup_share_view_result);
        sendEmail_btn=view.findViewById(R.id.sendEmail_btn);
        card_stack_view = view.findViewById(R.id.card_stack_view);
        travel_togeth_menu=view.findViewById(R.id.travel_togeth_menu);
        coach_at_his_house=view.findViewById(R.id.coach_at_his_house);
        meet_coffe_shop=view.findViewById(R.id.meet_coffe_shop);
        lets_meet_up=view.findViewById(R.id.lets_meet_up);
        lets_meet_up_btn=view.findViewById(R.id.lets_meet_up_btn);
        btn_share_view_click=view.findViewById(R.id.btn_share_view_click);
        mStaticLoaderLayout = view.findViewById(R.id.cl_static_loader_layout);
        mStaticPageText = view.findViewById(R.id.tv_static_text);
        mFrameLayout = view.findViewById(R.id.frame_layout);
        iv_back = view.findViewById(R.id.iv_back);
        ll_head = view.findViewById(R.id.ll_head);
        // The manager gets this fragment as its CardStackListener, so swipe, drag and appear
        // events are delivered here.
        manager = new CardStackLayoutManager(getActivity(), this);
        manager.setStackFrom(StackFrom.None);
        // Three cards are drawn at once. With a scale interval of 0.95, each card behind is 95% of
        // the one in front, so the third is about 0.95 × 0.95 ≈ 0.90.
        manager.setVisibleCount(3);
        manager.setTranslationInterval(8.0f);
        manager.setScaleInterval(0.95f);
        // 0.3 is the share of the drag distance that commits a swipe. A shorter drag makes the
        // card spring back.
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());
        manager.setCanScrollHorizontal(true);
        // Only horizontal movement is allowed, matching Direction.HORIZONTAL below, so cards leave
        // left or right only.
        manager.setCanScrollVertical(false);

        manager.setDirections(Direction.HORIZONTAL);
        card_stack_view.setLayoutManager(manager);
        DefaultItemAnimator animator = new DefaultItemAnimator ();
        // With change animations off, rebinding a card in place, such as after a like or dislike
        // update, redraws it directly without a cross-fade.
        animator.setSupportsChangeAnimations(false);
        card_stack_view.setItemAnimator(animator);

        tv_current_location3.setText(myHometown);
        bt_timeline = view.findViewById(R.id.bt_timeline);
        bt_profile = view.findViewById(R.id.bt_profile);

        tvLocation = view.findViewById(R.id.tv_current_location);
        tv_current_location_country = view.findViewById(R.id.tv_current_location_country);
        img_loc_icon = view.findViewById(R.id.img_loc_icon);
        llCurrent = view.findViewById(R.id.ll_current);
        llAddFriends = view.findViewById(R.id.addfriends);
        llNoFriends = view.findViewById(R.id.nofriends);
        popup_msg = view.findViewById(R.id.popup_msg);
        close_popup = view.findViewById(R.id.close_popup);
        progressBar = view.findViewById(R.id.progressBar_cyclic);
        Log.d("prgrs", String.valueOf(progressBar));
        iv_filter = view.findViewById(R.id.iv_filter);
        endpage_filter = view.findViewById(R.id.endpage_filter);
        endpage_dropdown_serach_people = view.findViewById(R.id.endpage_dropdown_serach_people);
        tv_filter = view.findViewById(R.id.tv_filter);
        searchView = view.findViewById(R.id.searchView);
        searchdropdown= view.findViewById(R.id.searchdropdown);
        friendsmapper= view.findViewById(R.id.friendsmapper);
        locationmapper= view.findViewById(R.id.locationmapper);
        txtType = view.findViewById(R.id.tv_type);
        imagesFeedLinearView = view.findViewById(R.id.imagesFeedLinearView);
        searchBtn2 = view.findViewById(R.id.searchBtn2);
        edittext2 = view.findViewById(R.id.edittext2);

        mProfileImage = view.findViewById(R.id.iv_profile_image);
        tvProfilePercentage = view.findViewById(R.id.tv_profilePercent);
        tvUploadImageText = view.findViewById(R.id.tv_upload_img_text);
        noResultLinearView = view.findViewById(R.id.noResultLinearView);
        noResultLinearViewNew = view.findViewById(R.id.noResultLinearViewNew);
        back_btn_view= view.findViewById(R.id.back_btn_view);
        btn_sponsor_view_click= view.findViewById(R.id.btn_sponsor_view_click);


        // The empty listener makes the view clickable, so taps on it are consumed and do not reach
        // views underneath.
        noResultLinearViewNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /*
         For setting up static text message
         * */
        String message = getResources().getString(R.string.travmatch_static_page_text);
        mStaticPageText.setText(message);

        // A failure while loading the image feed is swallowed so the remaining views and listeners
        // are still set up.
        try {
            loadImagesFeed(view);
        } catch(Exception e) {

        }

        // The number selects the action inside LookingForTravelClickListener. Codes 18 to 26 are
        // used in this class, and each must match its case there.
        searchView.setOnClickListener(new LookingForTravelClickListener(this, 18));

        endpage_filter.setOnClickListener(new LookingForTravelClickListener(this, 19));
        back_btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickFilter();
            }
        });


        cross_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottom_meet_view.setVisibility(view.GONE);
            }
        });
        // The invite panel is gated by "count_share_invite" in "prefs_mode": "" means never
        // shared, "1" means shared once, "2" means shared twice. At "2" the invite panel stays
        // hidden and the static loader shows instead. Any other stored value falls to the else
        // branch and shows the share popup.
        SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        String count_from_storage = prefs.getString("count_share_invite", "");
        // The stored counter holds only digit strings, so equalsIgnoreCase behaves like equals
        // here.
        if (count_from_storage.equalsIgnoreCase("2")){
            cl_static_loader_layout_invite.setVisibility(View.GONE);
            showStaticLoaderLayout();

        }else {
            popup_share.setVisibility(popup_share.VISIBLE);
        }
        popup_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing is offered only when the stored user has a non-empty username.
                if (!"".equalsIgnoreCase(prefrences.getUserData().getUsername())) {
                    try {
                        String textToShare = "\nI'm on Tripmate. Install the app to follow my Photos and Videos :\n\nhttps://invite.example/j5nk\n\n";
                        SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                        String count_from_storage = prefs.getString("count_share_invite", "");
                        // The share counter only moves forward: "" becomes "1", and "1" becomes
                        // "2" and hides the invite panel right away. At "2" nothing changes. The
                        // counter advances before any share app is found, so it still counts when
                        // no matching app exists.
                        if (count_from_storage.equalsIgnoreCase("")) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.remove("count_share_invite");
                            editor.putString("count_share_invite", "1");
                            editor.commit();
                        } else if (count_from_storage.equalsIgnoreCase("1")) {
                            cl_static_loader_layout_invite.setVisibility(View.GONE);
                            showStaticLoaderLayout();
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.remove("count_share_invite");
                            editor.putString("count_share_invite", "2");
                            editor.commit();
                        }
                        java.util.List<Intent> targetedShareIntents = new ArrayList<Intent>();
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        // Lists every activity that accepts a plain-text ACTION_SEND. Only those
                        // whose package name contains one of the fragments below are kept.
                        // contains() is used, so any package whose name includes a fragment also
                        // matches.
                        List<ResolveInfo> resInfo = getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
                        for (ResolveInfo resolveInfo : resInfo) {

                            String packageName = resolveInfo.activityInfo.packageName;
                            String className = resolveInfo.activityInfo.name;
                            Log.i("Package Name", packageName);

                            if (packageName.contains("com.twitter.android") || packageName.contains("com.facebook.katana") || packageName.contains("com.whatsapp") || packageName.contains("com.slack") || packageName.contains("com.facebook.orca") || packageName.contains("com.brimelio.english") || packageName.contains("com.instagram.android") || packageName.contains("com.android.chrome") || packageName.contains("com.linkedin.android")) {
                                Intent intent = new Intent();
                                // An explicit component is set so each entry opens that one
                                // activity with the preset subject and text.
                                intent.setComponent(new ComponentName(packageName, className));
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Tripmate");
                                intent.putExtra(android.content.Intent.EXTRA_TEXT, textToShare);

                                targetedShareIntents.add(intent);
                            }

                        }

                        // With no installed app matching the package list, no chooser opens and
                        // the tap has no visible result apart from the counter change above.
                        if (!targetedShareIntents.isEmpty()) {
                            // The first matching intent is removed from the list and becomes the
                            // chooser's main target. The rest go in EXTRA_INITIAL_INTENTS.
                            // Removing it first keeps it from being listed twice. The chooser is
                            // then wrapped in a second chooser titled "choose one".
                            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share via");
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                            startActivity(Intent.createChooser(chooserIntent, "choose one"));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Skipping the invite refreshes the cards, hides the invite panel and stores a date seven
        // days ahead as "old_invite_date", the same way a successful email invite does.
        reset_skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshTravmatchView();
                cl_static_loader_layout_invite.setVisibility(View.GONE);
                showStaticLoaderLayout();
               /*
                * for get current date
                * */
                Calendar calendar = Calendar.getInstance();
                String sDate;
                // The pattern is "dd/MM/yyyy", so whatever later reads "old_invite_date" has to
                // parse it with that same layout.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                sDate = sdf.format(calendar.getTime());
                /*
                 * for add 7 days ahead of current date
                 * */
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                String sDate_Seven_days_ahead = sdf.format(calendar.getTime());
                /*
                 * store current_date+7_
                 * */

                SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // remove then put in one editor leaves the new value in place. commit() writes
                // synchronously before the click handler returns.
                editor.remove("old_invite_date");
                editor.putString("old_invite_date", sDate_Seven_days_ahead);
                editor.commit();
            }
        });

        // Splits the field on commas and looks at the last entry. result_email_first and
        // email_pattern_result must be non-null before the first keystroke, because
        // equalsIgnoreCase and matches are called on them.
        email_send_via_brimelio.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                //split string with ,
                String str[] = sequence.toString().split(",");

                //check string length should not be zero
                if (str.length > 0) {

                    //first check whether an email was already recognised
                    if (result_email_first.equalsIgnoreCase("")) {


                        //check validation for email

                        if (str[str.length - 1].matches(email_pattern_result)) {
                            // Once the first address matches, result_email_first is no longer
                            // empty, so later edits take the else branch below instead of this
                            // one.
                            result_email_first = str[str.length - 1];
                            if (!email_send_via_brimelio.getText().toString().matches(".com,") && !email_send_via_brimelio.getText().toString().matches(".in,") && !email_send_via_brimelio.getText().toString().matches(".co,")) {
                                String str12 = email_send_via_brimelio.getText().toString();
                                // A doubled separator ",," is removed entirely, not reduced to one
                                // comma.
                                if (str12.contains(",,")) {
                                    String str123 = str12.replaceAll(",,", "");
                                    // setText and append inside onTextChanged fire this watcher
                                    // again, so each edit here runs the checks once more on the
                                    // new text.
                                    email_send_via_brimelio.setText("" + str123);
                                } else {
                                    email_send_via_brimelio.setText(email_send_via_brimelio.getText().toString() + ", ");
                                }
                                // setText moves the cursor to the start, so it is put back at the
                                // end to let typing continue.
                                email_send_via_brimelio.setSelection(email_send_via_brimelio.getText().length());

                            } else {
                                email_send_via_brimelio.append(",");
                            }
                        }
                    } else {
                        if (email_send_via_brimelio.toString().length() > 9) {
                            String s1 = email_send_via_brimelio.getText().toString().substring(email_send_via_brimelio.getText().toString().length() - 4);
                            if (s1.matches(".com")) {
                                email_send_via_brimelio.append(", ");
                            }
                        }

                    }
                }

            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        sendEmail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled to block a second send while a request is in flight. It is re-enabled
                // on the format-error branch, on a successful response, on an error response and
                // on onFailure.
                sendEmail_btn.setEnabled(false);
                String str[] = email_send_via_brimelio.getText().toString().split(",");

                //check string length should not be zero
                if (str.length > 0) {

                    if (str[str.length - 1].matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                        Log.d("Check_Error", "edtEmail: ");
                        appDialogs.setErrorToast("Please enter a valid email address");
                        sendEmail_btn.setEnabled(true);
                    } else if (userStatus != "" || userStatus.equalsIgnoreCase("Single") || userStatus.equalsIgnoreCase("single")) {
                        String emailTest = com.google.android.gms.internal.measurement.a_2.l(email_send_via_brimelio);
                        // drop a trailing comma before sending the list
                        if (emailTest.substring(emailTest.length() - 1).equalsIgnoreCase(",")) {
                            StringBuffer sb = new StringBuffer(com.google.android.gms.internal.measurement.a_2.l(email_send_via_brimelio));
                            sb.deleteCharAt(sb.length() - 1);
                            String request_userid = String.valueOf(sb);
                            APIClient.getClient(getActivity()).create(ApiInterface.class).TravmatchUserInviteEmailAPI(request_userid,prefrences.getUserData().getWpuserid()).enqueue(new Callback<ReportModel>() {
                                @Override
                                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                                    try {

                                        // On success the server's message is shown and the button
                                        // comes back. The invite panel is then hidden and the date
                                        // seven days ahead is stored before the cards refresh. The
                                        // same steps follow in the other two callbacks.
                                        if (response.isSuccessful()) {
                                            Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                            sendEmail_btn.setEnabled(true);
                                            cl_static_loader_layout_invite.setVisibility(View.GONE);
                                            showStaticLoaderLayout();

                                            Calendar calendar = Calendar.getInstance();
                                            String sDate;
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                            sDate = sdf.format(calendar.getTime());
                                    /*
                                     * for add 7 days ahead of current date
                                     * */
                                            calendar.add(Calendar.DAY_OF_YEAR, 7);
                                            String sDate_Seven_days_ahead = sdf.format(calendar.getTime());
                                    /*
                                     * store current_date+7_
                                     * */

                                            SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = prefs.edit();
                                            editor.remove("old_invite_date");
                                            editor.putString("old_invite_date", sDate_Seven_days_ahead);
                                            editor.commit();

                                            refreshTravmatchView();


                                        } else {
                                            sendEmail_btn.setEnabled(true);

                                            // The raw error body goes to ApiErrorHandler. Any
                                            // exception here, including from reading the body, is
                                            // caught and only printed.
                                            String error = response.errorBody().string();
                                            new ApiErrorHandler(error);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReportModel> call, Throwable t) {

                                    sendEmail_btn.setEnabled(true);
                                }
                            });

                        } else {
                            APIClient.getClient(getActivity()).create(ApiInterface.class).TravmatchUserInviteEmailAPI(com.google.android.gms.internal.measurement.a_2.l(email_send_via_brimelio),prefrences.getUserData().getWpuserid()).enqueue(new Callback<ReportModel>() {
                                @Override
                                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                                    try {

                                        if (response.isSuccessful()) {
                                            Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                            sendEmail_btn.setEnabled(true);
                                            cl_static_loader_layout_invite.setVisibility(View.GONE);
                                            showStaticLoaderLayout();

                                            Calendar calendar = Calendar.getInstance();
                                            String sDate;
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                            sDate = sdf.format(calendar.getTime());
                                    /*
                                     * for add 7 days ahead of current date
                                     * */
                                            calendar.add(Calendar.DAY_OF_YEAR, 7);
                                            String sDate_Seven_days_ahead = sdf.format(calendar.getTime());
                                    /*
                                     * store current_date+7_
                                     * */

                                            SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = prefs.edit();
                                            editor.remove("old_invite_date");
                                            editor.putString("old_invite_date", sDate_Seven_days_ahead);
                                            editor.commit();

                                            refreshTravmatchView();
                                        } else {
                                            sendEmail_btn.setEnabled(true);
                                            String error = response.errorBody().string();
                                            new ApiErrorHandler(error);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReportModel> call, Throwable t) {
                                    sendEmail_btn.setEnabled(true);

                                }
                            });

                        }

                    } else {
                        String emailTest = com.google.android.gms.internal.measurement.a_2.l(email_send_via_brimelio);
                        StringBuffer sb = new StringBuffer(emailTest);
                        // In this branch the last character is dropped without checking that it is
                        // a comma.
                        sb.deleteCharAt(sb.length() - 1);
                        String request_userid = String.valueOf(sb);
                        APIClient.getClient(getActivity()).create(ApiInterface.class).TravPlanUserInviteEmailAPI(request_userid,prefrences.getUserData().getWpuserid()).enqueue(new Callback<ReportModel>() {
                            @Override
                            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                                try {

                                    if (response.isSuccessful()) {
                                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                        sendEmail_btn.setEnabled(true);
                                        cl_static_loader_layout_invite.setVisibility(View.GONE);
                                        showStaticLoaderLayout();

                                    /*
                                     * for get current date
                                     * */
                                        Calendar calendar = Calendar.getInstance();
                                        String sDate;
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                        sDate = sdf.format(calendar.getTime());
                                    /*
                                     * for add 7 days ahead of current date
                                     * */
                                        calendar.add(Calendar.DAY_OF_YEAR, 7);
                                        String sDate_Seven_days_ahead = sdf.format(calendar.getTime());
                                    /*
                                     * store current_date+7_
                                     * */

                                        SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.remove("old_invite_date");
                                        editor.putString("old_invite_date", sDate_Seven_days_ahead);
                                        editor.commit();

                                        refreshTravmatchView();
                                    } else {
                                        sendEmail_btn.setEnabled(true);
                                        String error = response.errorBody().string();
                                        new ApiErrorHandler(error);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ReportModel> call, Throwable t) {
                                sendEmail_btn.setEnabled(true);
                            }
                        });
                    }
                }


            }
        });

        // Each meet option marks itself selected and clears the others, then disables all five
        // buttons so only one choice is acted on. Nothing in this class turns them back on.
        lets_meet_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(true);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                // The no-argument Handler posts to the looper of the thread that made it, here the
                // main thread. The 1000 ms delay keeps the selected state on screen for a second
                // before the click is recorded and the chat opens.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MeetUIClickRecordAPI(UserIdView);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        // "userid" carries userIDChat and "wp_user_id" carries UserIdView, which
                        // are two different ids. "user_msg" carries the preset text for the chosen
                        // option.
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Let's Meet Up");
                        startActivity(intent);
                    }
                }, 1000);



            }
        });
        travel_togeth_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travel_togeth_menu.setSelected(true);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(false);
                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MeetUIClickRecordAPI(UserIdView);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Let's Travel Together");
                        startActivity(intent);
                    }
                }, 1000);



            }
        });
        coach_at_his_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(true);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(false);
                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MeetUIClickRecordAPI(UserIdView);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Couch At His/Her House");
                        startActivity(intent);
                    }
                }, 1000);



            }
        });
        meet_coffe_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(true);
                lets_meet_up.setSelected(false);
                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MeetUIClickRecordAPI(UserIdView);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Meet In Coffee Shop");
                        startActivity(intent);
                    }
                }, 1000);



            }
        });
        // Unlike the four options above, this button changes no selected state. It only disables
        // all five and sends "Lets Meet".
        lets_meet_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MeetUIClickRecordAPI(UserIdView);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Lets Meet");
                        startActivity(intent);
                    }
                }, 1000);



            }
        });

        endpage_dropdown_serach_people.setOnClickListener(new LookingForTravelClickListener(this, 20));

        locationmapper.setOnClickListener(new LookingForTravelClickListener(this, 21));

        friendsmapper.setOnClickListener(new LookingForTravelClickListener(this, 22));

        tv_filter.setOnClickListener(new LookingForTravelClickListener(this, 23));

        searchBtn2.setOnClickListener(new LookingForTravelClickListener(this, 24));

        // The add-friends button uses HomeLookingForTravelClickListener with code 1 rather than
        // the fragment-bound listener.
        llAddFriends.setOnClickListener(new HomeLookingForTravelClickListener(1));
        // When Constant.showPOPUP is set, popup_msg is hidden. Otherwise it keeps its layout
        // visibility.
        if (Constant.showPOPUP) {
            popup_msg.setVisibility(View.GONE);

        }

        close_popup.setOnClickListener(new LookingForTravelClickListener(this, 25));

        btn_sponsor_view_click.setOnClickListener(new LookingForTravelClickListener(this, 26));
    }

}
