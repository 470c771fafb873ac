/*
 * Binds a list of ListData profiles to swipeable card views: it fills each card's name, photos,
 * interests, plans, rating and connection button, and turns taps into listener callbacks, screen
 * launches or like/dislike requests. The host fills the list with addAll or addAllPagination and
 * registers listeners through the setters. onBindViewHolder then reads blogList by position, fires
 * a privacy-setting request whose callback edits the same holder, and wires click listeners that
 * hand ListData to those listeners. Like and dislike taps store a status of "1" or "2" on the
 * ListData, draw a banner and call callLikeDislikeApi, which records each vote in sentVotes and
 * updates the shared checkmatchstatus flag from the server's match answer. A later rebind that
 * finds a stored status redraws the banner and checks sentVotes, so the same vote is not posted
 * twice.
 */
package com.brimelio.english.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.LikeDisLikeSoulmateResponse;
import com.brimelio.english.Model.PrivacySetting.PrivacySettingResponse;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.Model.travelFriendsModel.ListModle;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.PicturesActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TravelFriendListActivity;

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Holds the card data, the registered listeners and a few public fields that the inner ViewHolder
 * and the click handlers read and write, so those values carry over from one bound card to the
 * next.
 */
public class CardStackAdapter extends RecyclerView.Adapter<CardStackAdapter.ViewHolder> implements StoriesProgressView.StoriesListener {
    /**
     * Static, so one SharedPrefrences instance is shared by every adapter; the constructor and
     * each callLikeDislikeApi call replace it, and all username and token checks read from it.
     */
    public static SharedPrefrences preferences;
    public Context mContext;
    public Activity mActivity;
    public LayoutInflater inflater;
    /**
     * Open/closed state of the search bar, toggled by arrow_btn. It lives on the adapter, not the
     * holder, so a tap on one card flips the state that the next tap on any other card starts
     * from.
     */
    public Boolean isVisible = true;
    /**
     * Last match answer from the like/dislike API, whichever card it was for. onLikeClick and the
     * rebind path read it to choose "MATCHED" or "LIKE" before their own response arrives.
     */
    public Boolean checkmatchstatus = false;
    /**
     * Time of the last ACTION_DOWN on a holder's reverse or skip view, written and read by
     * ViewHolder.onTouchListener.
     */
    public long pressTime = 0;
    /**
     * Hold time in milliseconds beyond which a release counts as a long press and the tap's click
     * is swallowed.
     */
    public long limit = 500;
    /**
     * The caller's list itself, kept by reference; addAll, addAllPagination and clearAdpter change
     * it in place, and every bind and click reads it by position.
     */
    private List<ListData> blogList;
    private OnCardMeet onCardMeet;
    private onCardskipBtnView onCardskipBtnView;
    private OnCardRejectBtnView onCardRejectBtn;
    private onCardRevindBtnView onCardRevindBtnView;
    private OnCardViewProfile onCardViewProfile;
    private OnCardRlActionAceptView onCardRlActionAceptView;
    private OnLikeDisLikeUpdate onLikeDisLikeUpdate;
    private int previousPosition = 0;
    private Animation animZoomIn;
    private OnCardDismissed onCardDismissed;
    private int counter = 0;
    private ListModle currentData;
    /**
     * Last vote value posted per profile ID, so that rebinding a card with a stored like status
     * does not post the same vote again.
     */
    private final Map<String, Integer> sentVotes = new HashMap<>();

    /**
     * The inflater, preferences and zoom animation are built once from the given context; the same
     * context is used later for string and color lookups, toasts and every startActivity call.
     */
    public CardStackAdapter(Context context, List<ListData> data) {
        this.mContext = context;
        this.blogList = data;
        inflater = LayoutInflater.from(context);
        preferences = new SharedPrefrences(mContext);
        animZoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
    }

    /**
     * Replaces all cards with data and redraws the whole list. Example: with 10 cards, addAll of 5
     * leaves exactly those 5.
     */
    public void addAll(List<ListData> data) {
        if (blogList.size() > 0) {
            blogList.clear();
        }
        blogList.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * Appends the next page after the current cards and redraws everything; with 10 cards and a
     * page of 5 the list holds 15, and earlier positions keep their items.
     */
    public void addAllPagination(List<ListData> data) {
        if (blogList.size() >= 0) {
            blogList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, so getItemCount returns zero until data is added again.
     */
    public void clearAdpter() {
        blogList.clear();
        notifyDataSetChanged();
    }

    /**
     * The listener set here is called from onBindViewHolder each time a card is bound, with that
     * card's position and data.
     */
    public void setCardDismissedListener(OnCardDismissed onCardDismissed) {
        this.onCardDismissed = onCardDismissed;
    }

    public void setOnCardViewProfile(OnCardViewProfile onCardViewProfile) {
        this.onCardViewProfile = onCardViewProfile;
    }

    public void setOnCardRevindBtnView(onCardRevindBtnView onCardRevindBtnView) {
        this.onCardRevindBtnView = onCardRevindBtnView;
    }

    public void setOnCardRejectBtn(OnCardRejectBtnView onCardRejectBtn) {
        this.onCardRejectBtn = onCardRejectBtn;
    }

    public void setOnCardMeet(OnCardMeet onMeetUp) {
        this.onCardMeet = onMeetUp;
    }

    public void setOnCardskipBtnView(onCardskipBtnView onCardskipBtnView) {
        this.onCardskipBtnView = onCardskipBtnView;
    }

    public void setOnCardRlActionAceptView(OnCardRlActionAceptView onCardRlActionAceptView) {
        this.onCardRlActionAceptView = onCardRlActionAceptView;
    }

    public void setOnLikeDisLikeUpdate(OnLikeDisLikeUpdate onLikeDisLikeUpdate) {
        this.onLikeDisLikeUpdate = onLikeDisLikeUpdate;
    }

    /**
     * Restyles one card's action button from connectStatus, compared case-insensitively.
     * "connected" shows the chat icon and message text on blue; "received" and "sent" both show
     * gray request-sent; "Following" is gray and "Follow" is green. "unconnected" restyles only
     * when type is 7, choosing follow or connect by the viewer's access value "1" or "2". An
     * unknown status, another type or another access value leaves the views as they were, which
     * matters because holders are reused.
     */
    public void updateButton(Button acceptBtn, ImageView acceptIcon, LinearLayout rlActionAcpt, String connectStatus, int type) {
        try {
            // With an empty list nothing is restyled. A null connectStatus or missing user data
            // throws inside the try and is only printed, which again leaves the button unchanged.
            if (blogList.size() > 0) {
                if (connectStatus.equalsIgnoreCase("connected")) {
                    acceptIcon.setImageResource(R.drawable.ic_baseline_chat_24);
                    acceptBtn.setText(mContext.getString(R.string.message));
                    acceptBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                    rlActionAcpt.setBackgroundResource(R.drawable.bg_blue_round_trav);
                } else if (connectStatus.equalsIgnoreCase("unconnected")) {
                    if (type == 7) {
                        if (preferences.getUserData().getAccess().equalsIgnoreCase("1")) {
                            acceptIcon.setImageResource(R.drawable.ic_follower_user_travmatch_icon);
                            rlActionAcpt.setBackgroundResource(R.drawable.bg_green_round_trav);
                            acceptBtn.setText(mContext.getString(R.string.follow));
                            acceptBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else if (preferences.getUserData().getAccess().equalsIgnoreCase("2")) {
                            acceptIcon.setImageResource(R.drawable.ic_baseline_person_add_alt_1_24);
                            rlActionAcpt.setBackgroundResource(R.drawable.bg_green_round_trav);
                            acceptBtn.setText(mContext.getString(R.string.connect));
                            acceptBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                } else if (connectStatus.equalsIgnoreCase("received")) {
                    // Both request states use the same text and gray background; the text color is
                    // not set here, so it keeps whatever color an earlier status gave the button.
                    rlActionAcpt.setBackgroundResource(R.drawable.bg_gray_round_btn_trav);
                    acceptBtn.setText(mContext.getString(R.string.request_sent));
                    acceptIcon.setImageResource(R.drawable.ic_baseline_person_add_alt_1_24);
                } else if (connectStatus.equalsIgnoreCase("sent")) {
                    rlActionAcpt.setBackgroundResource(R.drawable.bg_gray_round_btn_trav);
                    acceptBtn.setText(mContext.getString(R.string.request_sent));
                    acceptIcon.setImageResource(R.drawable.ic_baseline_person_add_alt_1_24);
                } else if (connectStatus.equalsIgnoreCase("Following")) {
                    acceptBtn.setText(mContext.getString(R.string.followings));
                    rlActionAcpt.setBackgroundResource(R.drawable.bg_gray_round_btn_trav);
                    acceptIcon.setImageResource(R.drawable.ic_follower_user_travmatch_icon);
                } else if (connectStatus.equalsIgnoreCase("Follow")) {
                    acceptBtn.setText(mContext.getString(R.string.follow));
                    rlActionAcpt.setBackgroundResource(R.drawable.bg_green_round_trav);
                    acceptIcon.setImageResource(R.drawable.ic_follower_user_travmatch_icon);
                    acceptBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every card uses the same layout; attachToRoot is false because RecyclerView attaches the
     * view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tinder_card_view, parent, false);
        return new ViewHolder(view);
    }

    private void setPreviousPosition(int previousPosition) {
        this.previousPosition = previousPosition;
    }

    private void setSetCurrentData(ListModle currentData) {
        this.currentData = currentData;
    }

    /**
     * Fills one card from blogList at position and wires its taps. The steps run in this order:
     * privacy request, interests and profile sections, photos, action button, like/dislike icons,
     * status lines, click listeners, and finally the stored like-status banner. Many sections set
     * visibility in both branches, because holders are recycled and would otherwise show a
     * previous card's state.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        setPreviousPosition(position);

        try {
            // A privacy-settings request for the viewer stored in preferences is sent on every
            // bind. Its callback runs later on the main thread, using the holder and position
            // captured here. A failed call leaves the interest row as it is.
            APIClient.getClient(mContext).create(ApiInterface.class).ViewPrivacySettingsDataPost(preferences.getUserData().getUsername(),
                    preferences.getUserData().getToken()).enqueue(new Callback<PrivacySettingResponse>() {
                @Override
                public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                    if (response.isSuccessful()) {
                        try {
                            String interest_status = response.body().getInterest_status();
                            // Every branch leaves ll_current_interest hidden; only "show" with a
                            // non-empty hashtag string also writes the tag texts. A null
                            // interest_status throws and is caught below.
                            if (interest_status.equalsIgnoreCase("hide")) {
                                holder.ll_current_interest.setVisibility(View.GONE);

                            } else if (interest_status.equalsIgnoreCase("show")) {
                                if (blogList.get(position).getHashtags() != null && !blogList.get(position).getHashtags().equalsIgnoreCase("")) {
                                    holder.ll_current_interest.setVisibility(View.GONE);

                                    String hashtags = blogList.get(position).getHashtags();
                                    // Two tags are separated by ':'; "travel:food" gives "#travel"
                                    // and "#food". This split drops trailing empty parts, so
                                    // "travel:" yields one element: reading split[1] throws into
                                    // the catch below after tag1 is set. Without a colon only tag1
                                    // is written, so tag2 keeps any earlier text.
                                    if (hashtags.contains(":")) {
                                        String[] split = hashtags.split(":");
                                        holder.interest_tag1.setText("#" + split[0]);
                                        holder.interest_tag2.setText("#" + split[1]);
                                    } else {
                                        holder.interest_tag1.setText("#" + blogList.get(position).getHashtags());
                                    }


                                } else {
                                    holder.ll_current_interest.setVisibility(View.GONE);
                                }

                            } else {
                                holder.ll_current_interest.setVisibility(View.GONE);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("User_Avatar", "onBindViewHolder: " + blogList.get(position).getAvatar());


        // The five interest slots stand for fixed keywords. Each slot's image is hidden first and
        // shown again only when its keyword is found. A null or empty interest string leaves all
        // five hidden.
        try {
            if (blogList.get(position).getUsers_interests() == null) {
                holder.interest1_img.setVisibility(View.GONE);
                holder.interest2_img.setVisibility(View.GONE);
                holder.interest3_img.setVisibility(View.GONE);
                holder.interest4_img.setVisibility(View.GONE);
                holder.interest5_img.setVisibility(View.GONE);
            } else if (blogList.get(position).getUsers_interests().equalsIgnoreCase("")) {
                holder.interest1_img.setVisibility(View.GONE);
                holder.interest2_img.setVisibility(View.GONE);
                holder.interest3_img.setVisibility(View.GONE);
                holder.interest4_img.setVisibility(View.GONE);
                holder.interest5_img.setVisibility(View.GONE);
            } else {
                holder.interest1_img.setVisibility(View.GONE);
                holder.interest2_img.setVisibility(View.GONE);
                holder.interest3_img.setVisibility(View.GONE);
                holder.interest4_img.setVisibility(View.GONE);
                holder.interest5_img.setVisibility(View.GONE);
                // contains is case-sensitive, so both first-letter spellings are checked.
                // "TRAVELLING" matches neither, while "Travelling:Music" lights slots 1 and 3. A
                // longer word holding the keyword, such as "Musical", also matches.
                if (blogList.get(position).getUsers_interests().contains("Travelling") || blogList.get(position).getUsers_interests().contains("travelling")) {
                    holder.interest1_ll_view.setBackgroundResource(R.drawable.bg_white_corner_travmatch_filter);
                    holder.interest1_title.setTextColor(mContext.getResources().getColor(R.color.light_blue_600));
                    holder.interest1_img.setVisibility(View.VISIBLE);
                }

                if (blogList.get(position).getUsers_interests().contains("Books") || blogList.get(position).getUsers_interests().contains("books")) {
                    holder.interest2_ll_view.setBackgroundResource(R.drawable.bg_white_corner_travmatch_filter);
                    holder.interest2_title.setTextColor(mContext.getResources().getColor(R.color.light_blue_600));
                    holder.interest2_img.setVisibility(View.VISIBLE);
                }

                if (blogList.get(position).getUsers_interests().contains("Music") || blogList.get(position).getUsers_interests().contains("music")) {
                    holder.interest3_ll_view.setBackgroundResource(R.drawable.bg_white_corner_travmatch_filter);
                    holder.interest3_title.setTextColor(mContext.getResources().getColor(R.color.light_blue_600));
                    holder.interest3_img.setVisibility(View.VISIBLE);
                }

                if (blogList.get(position).getUsers_interests().contains("Dancing") || blogList.get(position).getUsers_interests().contains("dancing")) {
                    holder.interest4_ll_view.setBackgroundResource(R.drawable.bg_white_corner_travmatch_filter);
                    holder.interest4_title.setTextColor(mContext.getResources().getColor(R.color.light_blue_600));
                    holder.interest4_img.setVisibility(View.VISIBLE);
                }

                if (blogList.get(position).getUsers_interests().contains("Modeling") || blogList.get(position).getUsers_interests().contains("modeling")) {
                    holder.interest5_ll_view.setBackgroundResource(R.drawable.bg_white_corner_travmatch_filter);
                    holder.interest5_title.setTextColor(mContext.getResources().getColor(R.color.light_blue_600));
                    holder.interest5_img.setVisibility(View.VISIBLE);
                }

                // Custom interests are used only when none of the ten spellings above appears;
                // slots 1 and 2 then take the user's own text as their titles.
                if (blogList.get(position).getUsers_interests().contains("Modeling") ||
                        blogList.get(position).getUsers_interests().contains("modeling") ||
                        blogList.get(position).getUsers_interests().contains("Dancing") ||
                        blogList.get(position).getUsers_interests().contains("dancing") ||
                        blogList.get(position).getUsers_interests().contains("Music") ||
                        blogList.get(position).getUsers_interests().contains("music") ||
                        blogList.get(position).getUsers_interests().contains("Books") ||
                        blogList.get(position).getUsers_interests().contains("books") ||
                        blogList.get(position).getUsers_interests().contains("Travelling") ||
                        blogList.get(position).getUsers_interests().contains("travelling")) {

                } else {
                    if (blogList.get(position).getUsers_interests().contains(":")) {
                        // The -1 limit keeps trailing empty parts, so "Cooking:" gives ["Cooking",
                        // ""] and split[1] exists. "Cooking:Hiking" sets slot 1 to " Cooking" and
                        // slot 2 to "Hiking"; a third part such as ":Chess" is not shown.
                        String[] split = blogList.get(position).getUsers_interests().split(":", -1);
                        holder.interest1_title.setText(" " + split[0]);
                        holder.interest2_title.setText("" + split[1]);
                        holder.interest1_title.setTextColor(mContext.getResources().getColor(R.color.light_blue_600));
                        holder.interest2_title.setTextColor(mContext.getResources().getColor(R.color.light_blue_600));
                        holder.interest1_ll_view.setBackgroundResource(R.drawable.bg_white_corner_travmatch_filter);
                        holder.interest1_img.setVisibility(View.VISIBLE);

                        holder.interest2_ll_view.setBackgroundResource(R.drawable.bg_white_corner_travmatch_filter);
                        holder.interest2_img.setVisibility(View.VISIBLE);
                    } else {
                        holder.interest1_title.setText(blogList.get(position).getUsers_interests());
                        holder.interest1_title.setTextColor(mContext.getResources().getColor(R.color.light_blue_600));
                        holder.interest1_ll_view.setBackgroundResource(R.drawable.bg_white_corner_travmatch_filter);
                        holder.interest1_img.setVisibility(View.VISIBLE);
                    }

                }
            }

            // About, language and recent places each show their section only when there is text.
            // Language and places treat the literal string "null" as missing, while about treats
            // an empty string as missing.
            if (blogList.get(position).getAbout() != null) {
                if (blogList.get(position).getAbout().equalsIgnoreCase("")) {
                    holder.all_profile_description.setVisibility(View.GONE);

                } else {
                    holder.all_profile_description.setVisibility(View.VISIBLE);
                    holder.tv_des_user.setText(blogList.get(position).getAbout());

                }
            } else {
                holder.all_profile_description.setVisibility(View.GONE);
            }
            if (blogList.get(position).getLanguage() != null) {
                if (blogList.get(position).getLanguage().equalsIgnoreCase("null")) {
                    holder.all_language_details.setVisibility(View.GONE);
                } else {
                    holder.all_language_details.setVisibility(View.VISIBLE);
                    holder.tv_language_user.setText(blogList.get(position).getLanguage());
                }
            } else {
                holder.all_language_details.setVisibility(View.GONE);
            }
            if (blogList.get(position).getRecent_visited_location() != null) {
                if (blogList.get(position).getRecent_visited_location().equalsIgnoreCase("null")) {
                    holder.all_visited_places.setVisibility(View.GONE);
                } else {
                    holder.all_visited_places.setVisibility(View.VISIBLE);
                    // Several places arrive joined by ':'. Every colon becomes a comma, so
                    // "Paris:Rome:Oslo" shows as "Paris,Rome,Oslo".
                    if (blogList.get(position).getRecent_visited_location().contains(":")) {
                        holder.tv_visited_place_user.setText(blogList.get(position).getRecent_visited_location().replaceAll(":", ","));

                    } else {
                        holder.tv_visited_place_user.setText(blogList.get(position).getRecent_visited_location());
                    }
                }
            } else {
                holder.all_visited_places.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.acceptIcon.setImageResource(R.drawable.ic_follower_user_travmatch_icon);

        // The avatar is loaded twice: a 100×100 center-cropped copy for the round profile image
        // here, and a 550×500 copy for the large photo below. Picasso loads asynchronously, so the
        // images may appear after the bind returns.
        RequestCreator imageRequest = Picasso.get()
                .load(blogList.get(position).getAvatar());
        imageRequest.resize(100, 100);
        imageRequest.centerCrop();
        imageRequest.into(holder.user_profile_img);

        // The stored connect_status and type decide the action button's look through updateButton.
        updateButton(holder.acceptBtn,
                holder.acceptIcon,
                holder.rlActionAcpt,
                blogList.get(position).getConnect_status(),
                blogList.get(position).getType());

        // A recent location that is non-empty and not the literal "null" fills the visited tags
        // the same way as the hashtags, but without '#' and with split limit -1, so "Paris:" gives
        // "Paris" and an empty second tag. The ll_current_visited row is hidden in both branches.
        if (blogList.get(position).getRecent_visited_location() != null && !blogList.get(position).getRecent_visited_location().equalsIgnoreCase("") && !blogList.get(position).getRecent_visited_location().equalsIgnoreCase("null")) {
            holder.ll_current_visited.setVisibility(View.GONE);

            String recent_visited_location = blogList.get(position).getRecent_visited_location();
            if (recent_visited_location.contains(":")) {
                String[] split = recent_visited_location.split(":", -1);
                holder.visited_tag1.setText("" + split[0]);
                holder.visited_tag2.setText("" + split[1]);

            } else {

                holder.visited_tag1.setText("" + blogList.get(position).getRecent_visited_location());
            }

        } else {
            holder.ll_current_visited.setVisibility(View.GONE);
        }

        // getAvatar must be non-null here, since this check is outside any try. An empty value or
        // the text "null" shows the built-in suit drawable instead of a download.
        if (blogList.get(position).getAvatar().isEmpty() || blogList.get(position).getAvatar().equals("null")) {
            holder.imageTour.setImageResource(R.drawable.suit);
        } else {
            try {
                RequestCreator tourRequest = Picasso.get()
                        .load(blogList.get(position).getAvatar());
                tourRequest.resize(550, 500);
                tourRequest.into(holder.imageTour);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The badge appears only for a verification_status of "Verified" in any letter case; a
        // null status throws, as this line is not in a try.
        if (blogList.get(position).getVerification_status().equalsIgnoreCase("Verified")) {
            holder.user_verified_check.setVisibility(View.VISIBLE);
        } else {
            holder.user_verified_check.setVisibility(View.GONE);
        }
        Log.d("CardPosition", "Adapter ID : " + blogList.get(position).getID());
        Log.d("CheckUserID", "Someone looking ==> : " + blogList.get(position).getLookingfriend_value());

        // Called on every bind, not only on a swipe, so the listener sees each card as it is
        // bound, including rebinds of the same position.
        if (onCardDismissed != null) {
            onCardDismissed.onCardDismissed(position, blogList.get(position));
        }

        // An age of "25" becomes ", 25" after the name below; a null or empty age leaves
        // tvName_age empty.
        String age = "";
        if (blogList.get(position).getAge() != null) {
            if (blogList.get(position).getAge() != null) {
                age = blogList.get(position).getAge();
            } else {
                age = "";
            }
            if (!age.equalsIgnoreCase("") && age != null) {
                age = "" + age + "";
            }
        }

        String userName = blogList.get(position).getName();
        // Names longer than 12 characters are cut to their first 12, so "abcdefghijklmnop" becomes
        // "abcdefghijkl". Dots are removed after the cut, so "a.b.c" shows as "abc" and a cut name
        // can end up shorter than 12. A null name throws here. The result is parsed as HTML, so an
        // entity such as "&amp;" is shown as "&".
        if (userName.length() > 12) {
            userName = userName.substring(0, 12);
        } else {
            userName = blogList.get(position).getName();
        }

        userName = userName.replace(".", "");
        holder.tvName.setText(Html.fromHtml(userName));
        age = age.equalsIgnoreCase("") ? "" : ", " + age;
        holder.tvName_age.setText(age);
        // bringToFront raises the search bar above its sibling views so it draws over the card
        // content.
        holder.searchView.bringToFront();


        // The like and dislike icons appear only for suggestion-type values: an exact match,
        // ignoring case, of either phrase, or any value containing "Someone you" in exactly that
        // case. A null or empty value leaves the icons' visibility as the recycled holder had it.
        if (blogList.get(position).getLookingfriend_value() != null && !blogList.get(position).getLookingfriend_value().isEmpty()) {

            if (blogList.get(position).getLookingfriend_value().equalsIgnoreCase("Someone You may Like") ||
                    blogList.get(position).getLookingfriend_value().equalsIgnoreCase("Someone you might like") ||
                    blogList.get(position).getLookingfriend_value().contains("Someone you")) {
                // Status "0" shows both icons in color, "1" greys the heart and "2" greys the
                // thumb, matching what onLikeClick and onDislikeClick draw. Any other value keeps
                // the previous drawables.
                if (blogList.get(position).getLike_status().equalsIgnoreCase("0")) {
                    holder.ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.like_heart_icon));
                    holder.ivDisLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dislike_thumb_icon));
                } else if (blogList.get(position).getLike_status().equalsIgnoreCase("1")) {
                    blogList.get(position).setLike_status("1");
                    holder.ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.like_heart_greay));
                    holder.ivDisLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dislike_thumb_icon));

                } else if (blogList.get(position).getLike_status().equalsIgnoreCase("2")) {
                    blogList.get(position).setLike_status("2");
                    holder.ivDisLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dislike_icon_greay));
                    holder.ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.like_heart_icon));
                }
                holder.ivLike.setVisibility(View.VISIBLE);
                holder.ivDisLike.setVisibility(View.VISIBLE);
            } else {
                holder.ivLike.setVisibility(View.GONE);
                holder.ivDisLike.setVisibility(View.GONE);
            }

        }

        // A non-empty marital status is shown with its capitalization normalized for the three
        // known values, so "SINGLE" shows "Single"; an unknown value such as "Engaged" is shown as
        // received.
        if (blogList.get(position).getMarital_status() != null && !blogList.get(position).getMarital_status().equalsIgnoreCase("") && !blogList.get(position).getMarital_status().isEmpty()) {
            String marital_status = blogList.get(position).getMarital_status();
            holder.status_textView.setText(marital_status);
            if (holder.status_textView.getText().toString() != "") {

                if (marital_status.equalsIgnoreCase("Single")) {
                    holder.status_textView.setText("Single");
                } else if (marital_status.equalsIgnoreCase("Married")) {
                    holder.status_textView.setText("Married");
                } else if (marital_status.equalsIgnoreCase("Divorced")) {
                    holder.status_textView.setText("Divorced");
                } else if (marital_status.equalsIgnoreCase("married")) {
                    holder.status_textView.setText("Married");
                } else if (marital_status.equalsIgnoreCase("single")) {
                    holder.status_textView.setText("Single");
                } else if (marital_status.equalsIgnoreCase("divorced")) {
                    holder.status_textView.setText("Divorced");
                }

                holder.view_single_item.setVisibility(View.VISIBLE);
                holder.status_textView.setVisibility(View.VISIBLE);
            } else {
                holder.view_single_item.setVisibility(View.GONE);
                holder.status_textView.setVisibility(View.GONE);
            }
        } else {
            holder.status_textView.setVisibility(View.GONE);
        }
        // isActive alone decides whether the active-state row shows.
        if (blogList.get(position).isActive()) {
            holder.view_active_state_ll.setVisibility(View.VISIBLE);
        } else {
            holder.view_active_state_ll.setVisibility(View.GONE);
        }
        // A numeric rating shows with exactly two decimals: "4" becomes "4.00" and "4.567" becomes
        // "4.57". An empty rating hides the row. Text that is not a number throws
        // NumberFormatException, which is caught, so the row keeps its previous visibility.
        if (blogList.get(position).getRating() != null) {

            if ("".equalsIgnoreCase(blogList.get(position).getRating())) {
                holder.view_rating_ll.setVisibility(View.GONE);
            } else {
                try {
                    Log.e("format_view1", blogList.get(position).getRating() + "");
                    double format1 = Double.parseDouble(blogList.get(position).getRating());
                    NumberFormat formatter = new DecimalFormat("0.00");
                    holder.rating_txt_view.setText(formatter.format(format1));
                    if (holder.rating_txt_view.getText().toString() != "") {
                        holder.view_rating_ll.setVisibility(View.VISIBLE);
                    } else {
                        holder.view_rating_ll.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            holder.view_rating_ll.setVisibility(View.GONE);
        }
        // When plan_to_go, start_date or end_date is null or empty, the same text view shows the
        // bio instead of the plan.
        if (blogList.get(position).getPlan_to_go() != null && !blogList.get(position).getPlan_to_go().equalsIgnoreCase("")
                && blogList.get(position).getStart_date() != null && !blogList.get(position).getStart_date().equalsIgnoreCase("")
                && blogList.get(position).getEnd_date() != null && !blogList.get(position).getEnd_date().equalsIgnoreCase("")) {
            // The date row and the location line are both shown. The text joins a bold fixed
            // prefix with plan_to_go, so "Rome" renders as "Planning to go to Rome".
            holder.root_date.setVisibility(View.VISIBLE);
            holder.tv_textLocation.setVisibility(View.VISIBLE);
            if (blogList.get(position).getPlan_to_go() == null && blogList.get(position).getPlan_to_go() == "") {
                holder.tv_textLocation.setVisibility(View.GONE);
            } else {
                holder.tv_textLocation.setVisibility(View.VISIBLE);
            }

            holder.tv_textLocation.setText(Html.fromHtml("<b>Planning to go to </b>" + blogList.get(position).getPlan_to_go()));
            holder.startDate.setText(blogList.get(position).getStart_date());
            holder.endDate.setText(blogList.get(position).getEnd_date());
        } else {
            holder.root_date.setVisibility(View.GONE);
            holder.tv_textLocation.setText(blogList.get(position).getBio());
            if (blogList.get(position).getBio() == null && blogList.get(position).getBio() == "") {
                holder.tv_textLocation.setVisibility(View.GONE);
            } else {
                holder.tv_textLocation.setVisibility(View.VISIBLE);
            }
        }

        Log.d("MaritalStatus", "onBindViewHolder: " + blogList.get(position).getMarital_status());
        // Like and dislike go through the static dispatch methods into onLikeClick and
        // onDislikeClick, passing this adapter, the bound position and the holder.
        holder.ivLike.setOnClickListener(view -> dispatchLikeClick(this, position, holder, view));
        holder.ivDisLike.setOnClickListener(view -> dispatchDislikeClick(this, position, holder, view));
        // Toggles the search field and its companion view and swaps the arrow icon. The next state
        // comes from the adapter-wide isVisible, not from what this card currently shows.
        holder.arrow_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVisible) {
                    holder.arrow_btn.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_left));
                    holder.search_edittext.setVisibility(View.GONE);
                    holder.viewtemp.setVisibility(View.GONE);
                    isVisible = false;
                } else {
                    holder.arrow_btn.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_right));
                    holder.search_edittext.setVisibility(View.VISIBLE);
                    holder.viewtemp.setVisibility(View.VISIBLE);
                    isVisible = true;
                }
            }
        });

        // Search goes through dispatchSearchClick into onSearchClick with this holder, so it reads
        // this card's own search field.
        holder.searchBtn.setOnClickListener(view -> dispatchSearchClick(this, holder, view));

        // Job and school are parsed as HTML and shown only when non-null and non-empty; otherwise
        // they are hidden, so a recycled card does not keep old text on screen.
        if (blogList.get(position).getJob() != null && !blogList.get(position).getJob().equalsIgnoreCase("")) {
            holder.tv_job.setText(Html.fromHtml(blogList.get(position).getJob()));
            holder.tv_job.setVisibility(View.VISIBLE);
        } else {
            holder.tv_job.setVisibility(View.GONE);
        }

        if (blogList.get(position).getSchool() != null && !blogList.get(position).getSchool().equalsIgnoreCase("")) {
            holder.school.setVisibility(View.VISIBLE);
            holder.school.setText(Html.fromHtml(blogList.get(position).getSchool()));
        } else {
            holder.school.setVisibility(View.GONE);
        }
        // Tapping the large photo opens PicturesActivity through dispatchPicturesClick for the
        // bound position.
        holder.imageTour.setOnClickListener(view -> dispatchPicturesClick(this, position, view));

        // The meet, reject, skip and rewind taps each do nothing unless the stored username is
        // non-empty and the matching listener was set. When both hold, they pass the position
        // captured at bind time and its ListData.
        holder.meet_up_btn_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
                    if (onCardMeet != null) {
                        onCardMeet.onClickShowPopUp(position, blogList.get(position));
                    }
                }

            }
        });

        holder.rejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
                    if (onCardRejectBtn != null) {
                        onCardRejectBtn.onClickRejectBtnView(position, blogList.get(position));
                    }
                }
            }
        });
        holder.skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
                    if (onCardskipBtnView != null) {
                        onCardskipBtnView.onClickskipBtnView(position, blogList.get(position));
                    }
                }
            }
        });

        holder.btn_revind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
                    if (onCardRevindBtnView != null) {
                        onCardRevindBtnView.onClickRevindBtnView(position, blogList.get(position));
                    }
                }
            }
        });

        // Unlike the other buttons, this one checks for missing user data before checking the
        // username. Either gap opens LoginActivity; otherwise MyTimelineActivityNative opens with
        // the card's ID as "userID".
        holder.timeline_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getUserData() != null) {
                    if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
                        Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                        intent.putExtra("userID", blogList.get(position).getID());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        // Besides the position and data, the listener receives this card's icon, button and
        // container views.
        holder.rlActionAcpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
                    if (onCardRlActionAceptView != null) {
                        onCardRlActionAceptView.onClickActionAceptView(position, blogList.get(position), holder.acceptIcon, holder.acceptBtn, holder.rlActionAcpt);
                    }
                }

            }
        });

        // View-profile taps follow the same rule as the other card buttons: with an empty username
        // or no listener, nothing happens.
        holder.viewprfoile_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
                    if (onCardViewProfile != null) {
                        onCardViewProfile.onClickViewProfile(position, blogList.get(position));
                    }
                }
            }
        });

        // The dates are written again for every card, whichever branch ran above. When the plan
        // data is incomplete root_date is hidden, so these texts show only with a full plan.
        holder.startDate.setText(blogList.get(position).getStart_date());
        holder.endDate.setText(blogList.get(position).getEnd_date());

        // A stored like status of "1" or "2" draws the banner and also calls the like/dislike API
        // unless this adapter has already sent that vote for the ID. getLike_status() must be
        // non-null here, since this line is not inside a try block.
        if (blogList.get(position).getLike_status().equalsIgnoreCase("1")) {
            // checkmatchstatus holds the last like response for any card, so the banner reads
            // "MATCHED" or "LIKE" depending on earlier votes; the request below can change the
            // text when it answers.
            if (checkmatchstatus.equals(true)) {
                Drawable drawable = holder.ivInstaHeartIcon.getDrawable();
                holder.ivInstaHeartIcon.setAlpha((float) 1);
                holder.tvMatched.setVisibility(View.VISIBLE);
                holder.tvMatched.setBackgroundResource(R.drawable.bg_match_text_round_corner);
                holder.tvMatched.setTextColor(Color.parseColor("#22B14C"));
                holder.tvMatched.setText("MATCHED");
                holder.tvMatched.animate().alpha(1.0f).setDuration(1000);
                // Only an animated vector, in its AndroidX or platform form, is started; any other
                // drawable type stays static. The started drawable is kept in the holder's avd1 or
                // avd2.
                if (drawable instanceof AnimatedVectorDrawableCompat) {
                    holder.avd1 = (AnimatedVectorDrawableCompat) drawable;
                    holder.avd1.start();
                } else if (drawable instanceof AnimatedVectorDrawable) {
                    holder.avd2 = (AnimatedVectorDrawable) drawable;
                    holder.avd2.start();
                }
            } else {
                Drawable drawable = holder.ivInstaHeartIcon.getDrawable();
                holder.ivInstaHeartIcon.setAlpha((float) 1);
                holder.tvMatched.setVisibility(View.VISIBLE);
                holder.tvMatched.setBackgroundResource(R.drawable.bg_match_text_round_corner);
                holder.tvMatched.setTextColor(Color.parseColor("#22B14C"));
                holder.tvMatched.setText("LIKE");
                holder.tvMatched.animate().alpha(1.0f).setDuration(1000);
                if (drawable instanceof AnimatedVectorDrawableCompat) {
                    holder.avd1 = (AnimatedVectorDrawableCompat) drawable;
                    holder.avd1.start();
                } else if (drawable instanceof AnimatedVectorDrawable) {
                    holder.avd2 = (AnimatedVectorDrawable) drawable;
                    holder.avd2.start();
                }
            }
            // voteSent compares against the last vote posted for this ID. Example: sentVotes holds
            // {"42": 2} and the stored status is now "1", so vote 1 is posted and the map becomes
            // {"42": 1}; a later rebind of the same card then skips the call.
            if (!voteSent(blogList.get(position).getID(), 1)) {
                callLikeDislikeApi(blogList.get(position).getID(), 1, holder.tvMatched);
            }
        } else if (blogList.get(position).getLike_status().equalsIgnoreCase("2")) {
            // A stored dislike redraws the red "NOPE" banner and sends vote 2 if not yet sent.
            holder.tvMatched.setVisibility(View.VISIBLE);
            holder.tvMatched.setBackgroundResource(R.drawable.bt_dislike_match_view_btn);
            holder.tvMatched.setTextColor(Color.parseColor("#EB1212"));
            holder.tvMatched.setText("NOPE");
            holder.tvMatched.animate().alpha(1.0f).setDuration(1000);
            // Posts vote 2 only if the last vote posted for this ID was not already 2.
            if (!voteSent(blogList.get(position).getID(), 2)) {
                callLikeDislikeApi(blogList.get(position).getID(), 2, holder.tvMatched);
            }
        } else {
            // Any other status, including "0", hides the banner, so a recycled holder drops the
            // previous card's banner.
            holder.tvMatched.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true only when a vote for ID was posted and it equals i. With {"42": 1}: ("42", 1)
     * is true, ("42", 2) is false and ("7", 1) is false.
     */
    private boolean voteSent(String ID, int i) {
        Integer sent = sentVotes.get(ID);
        return sent != null && sent == i;
    }

    /**
     * StoriesListener callbacks are implemented with no behaviour.
     */
    @Override
    public void onPrev() {

    }

    @Override
    public void onNext() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * The count comes straight from blogList, so it drops to zero after clearAdpter.
     */
    @Override
    public int getItemCount() {
        return blogList.size();
    }

    /**
     * Called from the meet-up icon with the position bound at the time and its ListData.
     */
    public interface OnCardMeet {
        void onClickShowPopUp(int position, ListData view);
    }

    public interface onCardskipBtnView {
        void onClickskipBtnView(int position, ListData view);
    }

    public interface OnCardViewProfile {
        void onClickViewProfile(int position, ListData data);
    }

    public interface OnCardRejectBtnView {
        void onClickRejectBtnView(int position, ListData view);
    }

    public interface onCardRevindBtnView {
        void onClickRevindBtnView(int position, ListData view);
    }

    public interface OnCardTimelineBtnView {
        void onClickTimelineBtnView(int position, ListData view);
    }

    public interface OnCardRlActionAceptView {
        void onClickActionAceptView(int position, ListData view, ImageView acceptIcon, Button acceptBtn, LinearLayout rlActionAcpt);
    }

    /**
     * Invoked from onBindViewHolder for every bind.
     */
    public interface OnCardDismissed {
        void onCardDismissed(int position, ListData data);
    }

    public interface OnLikeDisLikeUpdate {
        void onLikeDisLikeUpdate(int likeDislike, ListData data);
    }

    /**
     * Caches every view of one card, so binding does not search the view tree again. It also
     * drives story navigation: taps on the reverse and skip areas step the StoriesProgressView
     * back or forward, while the touch listener pauses it during a press.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout interest1_ll_view, interest2_ll_view, interest3_ll_view, interest4_ll_view, interest5_ll_view;
        public TextView interest1_title, interest2_title, interest3_title, interest4_title, interest5_title;
        public ImageView interest1_img, interest2_img, interest3_img, interest4_img, interest5_img;
        public TextView tv_visited_place_user, tv_language_user, tv_des_user;
        public CircleImageView user_profile_img;
        public LinearLayout all_profile_description, all_language_details, all_visited_places;
        public Button acceptBtn;
        public LinearLayout btn_revind;
        public ImageView acceptIcon;
        public ImageView rejectBtn;

        public LinearLayout viewprfoile_ll;
        public LinearLayout skipBtn;
        public LinearLayout timeline_ll;
        public LinearLayout rlActionAcpt;
        public LinearLayout ll_current_interest, ll_current_visited;
        public TextView interest_tag1, interest_tag2, visited_tag1, visited_tag2;
        public ImageView user_verified_check;
        public ProgressBar progressBar;
        public AnimatedVectorDrawableCompat avd1;
        public AnimatedVectorDrawable avd2;
        public ImageView ivInstaHeartIcon;
        public TextView tvMatched;

        private TextView tv_textLocation;
        private TextView tvName;
        private TextView tvName_age;
        private TextView tv_job;
        private TextView school;
        private ImageView imageTour;
        private ImageView meet_up_btn_icon;
        private LinearLayout searchView;
        private ImageView arrow_btn;
        private EditText search_edittext;
        private ImageView searchBtn;
        private LinearLayout viewtemp;
        private TextView startDate;
        private TextView endDate;
        private LinearLayout root_date;
        private TextView rating_txt_view;
        private LinearLayout view_rating_ll;
        private LinearLayout view_active_state_ll;
        private RelativeLayout view_rating_view_see;
        private StoriesProgressView storiesProgressView;
        private TextView status_textView;
        private ImageView ivLike, ivDisLike;
        private RelativeLayout view_single_item;

        public ViewHolder(View itemView) {
            super(itemView);
            // initialized all the views
            interest1_title = (TextView) itemView.findViewById(R.id.interest1_title);
            interest2_title = (TextView) itemView.findViewById(R.id.interest2_title);
            interest3_title = (TextView) itemView.findViewById(R.id.interest3_title);
            interest4_title = (TextView) itemView.findViewById(R.id.interest4_title);
            interest5_title = (TextView) itemView.findViewById(R.id.interest5_title);
            interest1_img = (ImageView) itemView.findViewById(R.id.interest1_img);
            interest2_img = (ImageView) itemView.findViewById(R.id.interest2_img);
            interest3_img = (ImageView) itemView.findViewById(R.id.interest3_img);
            interest4_img = (ImageView) itemView.findViewById(R.id.interest4_img);
            interest5_img = (ImageView) itemView.findViewById(R.id.interest5_img);
            interest1_ll_view = (LinearLayout) itemView.findViewById(R.id.interest1_ll_view);
            interest2_ll_view = (LinearLayout) itemView.findViewById(R.id.interest2_ll_view);
            interest3_ll_view = (LinearLayout) itemView.findViewById(R.id.interest3_ll_view);
            interest4_ll_view = (LinearLayout) itemView.findViewById(R.id.interest4_ll_view);
            interest5_ll_view = (LinearLayout) itemView.findViewById(R.id.interest5_ll_view);
            all_profile_description = (LinearLayout) itemView.findViewById(R.id.all_profile_description);
            all_language_details = (LinearLayout) itemView.findViewById(R.id.all_language_details);
            all_visited_places = (LinearLayout) itemView.findViewById(R.id.all_visited_places);
            tv_visited_place_user = (TextView) itemView.findViewById(R.id.tv_visited_place_user);
            tv_language_user = (TextView) itemView.findViewById(R.id.tv_language_user);
            tv_des_user = (TextView) itemView.findViewById(R.id.tv_des_user);
            user_profile_img = (CircleImageView) itemView.findViewById(R.id.user_profile_img);
            acceptIcon = itemView.findViewById(R.id.connectIcon);
            acceptBtn = itemView.findViewById(R.id.acceptBtn);
            btn_revind = itemView.findViewById(R.id.btn_rewind_ll);
            rejectBtn = itemView.findViewById(R.id.rejectBtn);
            viewprfoile_ll = itemView.findViewById(R.id.viewprfoile_ll);
            skipBtn = itemView.findViewById(R.id.skipBtn);
            timeline_ll = itemView.findViewById(R.id.timeline_ll);
            rlActionAcpt = itemView.findViewById(R.id.rlActionAcpt);
            progressBar = itemView.findViewById(R.id.progress_tinder_card);
            tv_textLocation = (TextView) itemView.findViewById(R.id.tv_textLocation);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvName_age = (TextView) itemView.findViewById(R.id.tvName_age);
            tv_job = (TextView) itemView.findViewById(R.id.tv_job);
            school = (TextView) itemView.findViewById(R.id.tv_school);
            imageTour = (ImageView) itemView.findViewById(R.id.profileImageView);
            meet_up_btn_icon = (ImageView) itemView.findViewById(R.id.meet_up_btn_icon);
            searchView = (LinearLayout) itemView.findViewById(R.id.searchView);
            arrow_btn = (ImageView) itemView.findViewById(R.id.arrow_btn);
            search_edittext = (EditText) itemView.findViewById(R.id.search_edittext);
            searchBtn = (ImageView) itemView.findViewById(R.id.searchBtn);
            viewtemp = (LinearLayout) itemView.findViewById(R.id.viewtemp);
            startDate = (TextView) itemView.findViewById(R.id.startDate);
            endDate = (TextView) itemView.findViewById(R.id.endDate);
            root_date = (LinearLayout) itemView.findViewById(R.id.root_date);
            ivInstaHeartIcon = itemView.findViewById(R.id.iv_insta_heart);
            tvMatched = itemView.findViewById(R.id.tvMatched);
            user_verified_check = itemView.findViewById(R.id.user_verified_check);
            rating_txt_view = itemView.findViewById(R.id.rating_txt_view);
            view_rating_ll = itemView.findViewById(R.id.view_rating_ll);
            view_active_state_ll = itemView.findViewById(R.id.view_active_state_ll);
            view_rating_view_see = itemView.findViewById(R.id.view_rating_view_see);
            storiesProgressView = itemView.findViewById(R.id.stories_view);
            status_textView = itemView.findViewById(R.id.status_textView);
            ivLike = itemView.findViewById(R.id.iv_like);
            ivDisLike = itemView.findViewById(R.id.iv_dis_like);
            view_single_item = itemView.findViewById(R.id.view_single_item);
            // reverse and skip stay local because only their listeners use them.
            View reverse = itemView.findViewById(R.id.reverse);
            ll_current_interest = itemView.findViewById(R.id.ll_current_interest);
            ll_current_visited = itemView.findViewById(R.id.ll_current_visited);
            interest_tag1 = itemView.findViewById(R.id.interest_tag1);
            interest_tag2 = itemView.findViewById(R.id.interest_tag2);
            visited_tag1 = itemView.findViewById(R.id.visited_tag1);
            visited_tag2 = itemView.findViewById(R.id.visited_tag2);

            //reverse view to go previous story
            reverse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storiesProgressView.reverse();
                }
            });
            // A view with both listeners gets the touch first; its click runs only when
            // onTouchListener has not consumed the release.
            reverse.setOnTouchListener(onTouchListener);

            //skip view forward to go next story
            View skip = itemView.findViewById(R.id.skip);
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storiesProgressView.skip();
                }
            });
            skip.setOnTouchListener(onTouchListener);


        }

        /**
         * Pauses the stories while a finger is down and resumes them on release. On release it
         * returns true, which consumes the event so the tap's click does not fire, only when the
         * press lasted longer than limit. Example: down at 1000 ms and up at 1700 ms gives 700 >
         * 500, so there is no step; up at 1300 ms gives 300, so the click steps the story.
         */
        public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // Returning false lets the view keep handling the gesture, so a later click is
                    // still possible.
                    case MotionEvent.ACTION_DOWN:
                        pressTime = System.currentTimeMillis();
                        storiesProgressView.pause();
                        return false;
                    case MotionEvent.ACTION_UP:
                        long now = System.currentTimeMillis();
                        storiesProgressView.resume();
                        return limit < now - pressTime;
                }
                // Other actions, including ACTION_CANCEL, are passed on unhandled and do not
                // resume the stories.
                return false;
            }
        };
    }

    /**
     * These static dispatchers forward each tap lambda to the private handler on the given adapter
     * instance; they add no checks of their own.
     */
    public static void dispatchSearchClick(CardStackAdapter card_stack_adapter, ViewHolder card_stack_adapter_viewholder, View view) {
        card_stack_adapter.onSearchClick(card_stack_adapter_viewholder, view);
    }

    public static void dispatchPicturesClick(CardStackAdapter card_stack_adapter, int position, View view) {
        card_stack_adapter.onPicturesClick(position, view);
    }

    public static void dispatchDislikeClick(CardStackAdapter card_stack_adapter, int i, ViewHolder card_stack_adapter_viewholder, View view) {
        card_stack_adapter.onDislikeClick(i, card_stack_adapter_viewholder, view);
    }

    public static void dispatchLikeClick(CardStackAdapter card_stack_adapter, int i, ViewHolder card_stack_adapter_viewholder, View view) {
        card_stack_adapter.onLikeClick(i, card_stack_adapter_viewholder, view);
    }

    /**
     * Does nothing without a stored username or with an empty search field; otherwise it opens
     * TravelFriendListActivity with the typed text as "SearchText" and searchType "0".
     */
    private void onSearchClick(ViewHolder holder, View view) {
        if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
            if (!holder.search_edittext.getText().toString().equalsIgnoreCase("")) {
                Intent intent = new Intent(mContext, TravelFriendListActivity.class);
                intent.putExtra("SearchText", holder.search_edittext.getText().toString());
                intent.putExtra("searchType", "0");
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Passes the avatar URL, username and ID of the tapped card. Without a stored username the tap
     * is ignored, with no login prompt.
     */
    private void onPicturesClick(int position, View view) {
        if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
            Intent intent = new Intent(mContext, PicturesActivity.class);
            intent.putExtra("url", blogList.get(position).getAvatar());
            intent.putExtra("username", blogList.get(position).getUsername());
            intent.putExtra("userid", blogList.get(position).getID());
            mContext.startActivity(intent);
        }

    }

    /**
     * Records "2" on the ListData first, so a rebind redraws the grey thumb and the "NOPE" banner,
     * then posts vote 2. Unlike the rebind path, this posts even if the same vote was already
     * sent. Without a stored username it opens LoginActivity instead.
     */
    private void onDislikeClick(int position, ViewHolder holder, View view) {
        if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
            blogList.get(position).setLike_status("2");

            holder.ivDisLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dislike_icon_greay));
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.like_heart_icon));
            holder.tvMatched.setVisibility(View.VISIBLE);
            holder.tvMatched.setBackgroundResource(R.drawable.bt_dislike_match_view_btn);
            holder.tvMatched.setTextColor(Color.parseColor("#EB1212"));
            holder.tvMatched.setText("NOPE");
            holder.tvMatched.animate().alpha(1.0f).setDuration(1000);
            callLikeDislikeApi(blogList.get(position).getID(), 2, holder.tvMatched);
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }

    }

    /**
     * The banner text first depends on checkmatchstatus as left by the last response, because this
     * like's own API call is only made at the end of the method. The response then sets the banner
     * to "MATCHED" or "LIKE". The status is set to "1" first so that a rebind draws the same state.
     */
    private void onLikeClick(int position, ViewHolder holder, View view) {
        if (!preferences.getUserData().getUsername().equalsIgnoreCase("")) {
            blogList.get(position).setLike_status("1");

            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.like_heart_greay));
            holder.ivDisLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dislike_thumb_icon));
            // The two branches differ only in the banner text; the heart animation runs either
            // way.
            if (checkmatchstatus.equals(true)) {
                Drawable drawable = holder.ivInstaHeartIcon.getDrawable();
                holder.ivInstaHeartIcon.setAlpha((float) 1);
                holder.tvMatched.setVisibility(View.VISIBLE);
                holder.tvMatched.setBackgroundResource(R.drawable.bg_match_text_round_corner);
                holder.tvMatched.setTextColor(Color.parseColor("#22B14C"));
                holder.tvMatched.setText("MATCHED");
                holder.tvMatched.animate().alpha(1.0f).setDuration(1000);
                if (drawable instanceof AnimatedVectorDrawableCompat) {
                    holder.avd1 = (AnimatedVectorDrawableCompat) drawable;
                    holder.avd1.start();
                } else if (drawable instanceof AnimatedVectorDrawable) {
                    holder.avd2 = (AnimatedVectorDrawable) drawable;
                    holder.avd2.start();
                }
            } else {
                Drawable drawable = holder.ivInstaHeartIcon.getDrawable();
                holder.ivInstaHeartIcon.setAlpha((float) 1);
                holder.tvMatched.setVisibility(View.VISIBLE);
                holder.tvMatched.setBackgroundResource(R.drawable.bg_match_text_round_corner);
                holder.tvMatched.setTextColor(Color.parseColor("#22B14C"));
                holder.tvMatched.setText("LIKE");
                holder.tvMatched.animate().alpha(1.0f).setDuration(1000);
                if (drawable instanceof AnimatedVectorDrawableCompat) {
                    holder.avd1 = (AnimatedVectorDrawableCompat) drawable;
                    holder.avd1.start();
                } else if (drawable instanceof AnimatedVectorDrawable) {
                    holder.avd2 = (AnimatedVectorDrawable) drawable;
                    holder.avd2.start();
                }
            }
            // Posted every time, even if vote 1 was already sent for this ID; the response may
            // change the banner text set above.
            callLikeDislikeApi(blogList.get(position).getID(), 1, holder.tvMatched);
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }

    }

    /**
     * Records the vote in sentVotes, then posts the viewer's username and token with the target ID
     * and vote (1 from onLikeClick, 2 from onDislikeClick) asynchronously. The callback may update
     * the shared checkmatchstatus and, for a like, rewrite tvMatched. It writes to the view
     * captured at call time, even if that holder has since been rebound.
     */
    private void callLikeDislikeApi(String ID, int i, TextView tvMatched) {
        // Replaces the shared static preferences instance before reading the username and token.
        preferences = new SharedPrefrences(mContext);
        // Recorded before the request is enqueued and never removed by the callbacks, so voteSent
        // treats the vote as sent whatever the outcome.
        sentVotes.put(ID, i);
        ApiInterface api = APIClient.getClient(mContext).create(ApiInterface.class);
        Call<LikeDisLikeSoulmateResponse> likeDisLikeCall = api.travmatchLikeAndDislike(preferences.getUserData().getUsername(),
                preferences.getUserData().getToken(),
                ID,
                i);
        likeDisLikeCall.enqueue(new Callback<LikeDisLikeSoulmateResponse>() {
            @Override
            public void onResponse(Call<LikeDisLikeSoulmateResponse> call, Response<LikeDisLikeSoulmateResponse> response) {

                if (response.isSuccessful()) {
                    try {
                        // A null isMatch throws and is caught below. Only a case-insensitive
                        // "true" changes the flag, and Boolean.valueOf also parses "TRUE" as true.
                        // Any other value sets the flag back to false.
                        if (response.body().getIsMatch().equalsIgnoreCase("true")) {
                            checkmatchstatus = Boolean.valueOf(response.body().getIsMatch());
                            // For a dislike the text stays "NOPE"; only the fade is applied again.
                            if (i == 1) {
                                tvMatched.setText("MATCHED");
                            }
                            tvMatched.animate().alpha(1.0f).setDuration(1000);
                        } else {
                            checkmatchstatus = false;
                            if (i == 1) {
                                tvMatched.setText("LIKE");
                            }
                            tvMatched.animate().alpha(1.0f).setDuration(1000);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // For a non-2xx response Retrofit's body() is null, so the HTTP status
                    // message is shown instead.
                    try {
                        Toast.makeText(mContext, "like " + response.message(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(mContext, e + "", Toast.LENGTH_LONG).show();
                    }
                }
            }

            // A network failure leaves everything as it was set before the call: the banner, the
            // stored status and checkmatchstatus.
            @Override
            public void onFailure(Call<LikeDisLikeSoulmateResponse> call, Throwable t) {

            }
        });
    }


}
