/*
 * Wraps one Android SharedPreferences file as the app's local session store and screen cache.
 * Plain values are stored directly: an account type, a token, a tracker status, a deleted post id
 * and an int notification counter. Users, profiles and per-screen lists are turned into JSON by
 * the shared Gson instance and kept under one key each, and the getters parse them back, using a
 * TypeToken where the value is a generic list. Setters write through the single editor made in the
 * constructor. clearAllCache empties most screen caches by storing the JSON text null through
 * those setters, which parses back to null.
 */
package com.brimelio.english.Session;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.brimelio.english.Model.AgentList;
import com.brimelio.english.Model.Chatmember;
import com.brimelio.english.Model.Datum;
import com.brimelio.english.Model.EventItem;
import com.brimelio.english.Model.LookLike.DataMenItem;
import com.brimelio.english.Model.LookLike.DataWomenItem;
import com.brimelio.english.Model.Notification;
import com.brimelio.english.Model.OppUser;
import com.brimelio.english.Model.TimelineResponse;
import com.brimelio.english.Model.Transactions;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.cachechat.CacheUserChat;
import com.brimelio.english.Model.currencyModel.GiftPriceType;
import com.brimelio.english.Model.currencyModel.RateData;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.Model.friendRecentPosts.friendsRecentPostsResponse;
import com.brimelio.english.Model.imagesFeed.PeopleDetails;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.Model.storey.StoreyItem;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.Model.suggestedpage.SuggestedPageItem;
import com.brimelio.english.Model.suggestedsellers.SuggestedListItem;
import com.brimelio.english.Model.travelFriendListModel.ListModel;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.Model.travelFriendsModel.ListModle;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * One private preferences file backs every cached value. Objects and lists go in as JSON strings
 * through Gson, so a stored value only reads back if its model class still matches
 * the JSON.
 */
public class SharedPrefrences {
    /**
     * Read side of the file; getters call it directly and see a write as soon as commit or apply
     * has updated the in-memory copy.
     */
    public SharedPreferences mPref;

    /**
     * One default Gson serves every conversion; with default settings toJson(null) yields the text
     * null, and null fields are left out of the written JSON.
     */
    public Gson gson;
    /**
     * A single editor is reused for every write, so a put is only persisted by a commit or apply
     * on this same editor.
     */
    public SharedPreferences.Editor editor;

    /**
     * Android hands back the same SharedPreferences object for the same file name within a
     * process, so separate instances of this class read and write the same data; context must be
     * non-null.
     */
    public SharedPrefrences(Context context) {
        mPref = context.getSharedPreferences("Ayyar Group", Context.MODE_PRIVATE);
        editor = mPref.edit();
        gson = new Gson();
    }

    public void setType(String type) {
        editor.putString("Customer", type);
        // commit writes to disk synchronously before returning; its boolean success result is
        // ignored here and in the other setters.
        editor.commit();
    }

    public String getType() {
        // Gives "1" when no type has ever been saved.
        return mPref.getString("Customer", "1");
    }

    public void setToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    public String getToken() {
        // An empty string comes back both when no token was saved and when an empty one was, so
        // callers cannot tell the two apart.
        return mPref.getString("token", "");
    }

    public String getLocationTrackerStatus() {
        // Empty until saveLocationTrackerStatus has stored something.
        return mPref.getString("var", "");
    }

    public void saveLocationTrackerStatus(String status) {
        editor.putString("var", status);
        editor.commit();
    }

    public void setUserData(User user) {
        // The whole User replaces any previous one; there is no merge with the stored fields.
        String data = gson.toJson(user);
        editor.putString("user", data);
        editor.commit();
    }

    /**
     * Returns null when no user has been saved, because Gson parses the empty default to null, so
     * callers need a user saved earlier before they dereference the result.
     */
    public User getUserData() {
        String userJSON = mPref.getString("user", "");
        return gson.fromJson(userJSON, User.class);
    }

    /**
     * Each setter commits on its own, so this runs many disk writes in a row. User data, token,
     * type, OppUser, the videos list, the deleted post id, the tracker status and the notification
     * counter are left as they are.
     */
    public void clearAllCache() {
        setNotificationsData(null);
        setChatmemberData(null);
        setAgentsData(null);
        setProfileData(null);
        setInvitationsData(null);
        setFriendsSuggestionData(null);
        setToursData(null);
        setTravMatchData(null);
        setPaymentOptionList(null);
        setGiftTypeOptionList(null);
        setTransactionHistoryList(null);
        setSuggestionData(null);
        setStoreyViewData(null);
        setFeedsData(null);
        setSearchPeopleData(null);
        setWomenLookData(null);
        setFriendsPostsResponse(null);
        setMenLookData(null);
        setWomenLookData(null);
        setEventFeedsData(null);
        setTimelineData(null);
        setUnLikeFragData(null);
        setLikeFragData(null);
        setFollowerLikeFragData(null);
        setUnFollowerLikeFragData(null);
        setChatData(null);
        setTravelFriends(null);
    }

    public void clearChatCache() {
        // Removes the key instead of storing null, and uses apply, so memory changes at once and
        // the disk write happens in the background; getChatmemberData returns null either way.
        editor.remove("Chatmember").apply();
    }

    public void clearNotificationCache() {
        // Same removal pattern as clearChatCache, for the notifications list key.
        editor.remove("Notifications").apply();
    }

    public void setNotificationsData(List<Notification> data) {
        String result = gson.toJson(data);
        Log.e("Notifications", result);
        editor.putString("Notifications", result);
        editor.commit();
    }

    /**
     * The anonymous TypeToken subclass keeps the List<Notification> type, so Gson builds
     * Notification elements; with a raw List class it would build generic maps instead.
     */
    public List<Notification> getNotificationsData() {
        String notifications = mPref.getString("Notifications", "");
        Log.e("Notifications", notifications);
        Type listType = new TypeToken<List<Notification>>() {
        }.getType();
        List<Notification> notificationList = gson.fromJson(notifications, listType);
        return notificationList;
    }

    public void setChatmemberData(List<Chatmember> data) {
        // Sorting happens in place on the caller's list, so the caller sees the new order too, and
        // an unmodifiable list makes Collections.sort throw UnsupportedOperationException. A null
        // list skips the sort and is stored as the JSON text null.
        if (data != null) {

            // newest conversation first
            Collections.sort(data, new Comparator<Chatmember>() {
                // A new comparator, and so a new SimpleDateFormat, is made on each call, so the
                // non-thread-safe formatter is not shared between sorts; text that does not start
                // in this pattern fails to parse.
                public DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                @Override
                public int compare(Chatmember rsvp1, Chatmember rsvp2) {
                    // These epoch defaults stay when parsing fails, so an unparseable timestamp
                    // sorts after any member with a later parsed time. Two unparseable members
                    // compare equal and keep their order, because Collections.sort is stable.
                    Date date1 = new Date(0);
                    Date date2 = new Date(0);
                    try {
                        date1 = dataFormat.parse(rsvp1.getLastMessageDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        date2 = dataFormat.parse(rsvp2.getLastMessageDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Millisecond values are compared rather than subtracted, which avoids
                    // overflowing the int result. Example: times 2000 and 1000 return -1, so the
                    // 2000 member is placed first.
                    if (date1.getTime() > date2.getTime()) {
                        return -1;
                    } else if (date1.getTime() < date2.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }

        String result = gson.toJson(data);
        Log.e("Chatmember", result);
        editor.putString("Chatmember", result);
        editor.commit();
    }

    public void clearTravmatchCache() {
        setTravMatchData(null);
    }

    /**
     * Comes back in the order setChatmemberData sorted it, since JSON arrays keep element order;
     * null if nothing or null was stored.
     */
    public List<Chatmember> getChatmemberData() {
        String chatmember = mPref.getString("Chatmember", "");
        Log.e("Chatmember", chatmember);
        Type listType = new TypeToken<List<Chatmember>>() {
        }.getType();
        List<Chatmember> chatmemberList = gson.fromJson(chatmember, listType);
        return chatmemberList;
    }

    public void setAgentsData(List<AgentList> data) {
        String result = gson.toJson(data);
        Log.e("Agents", result);
        editor.putString("Agents", result);
        editor.commit();
    }

    /**
     * Null when the key is missing or holds the text null; callers must handle null, not just an
     * empty list.
     */
    public List<AgentList> getAgentsData() {
        String agents = mPref.getString("Agents", "");
        Log.e("Agents", agents);
        Type listType = new TypeToken<List<AgentList>>() {
        }.getType();
        List<AgentList> agentList = gson.fromJson(agents, listType);
        return agentList;
    }

    public void setProfileData(ProfileModel data) {
        String result = gson.toJson(data);
        Log.e("Profile", result);
        editor.putString("Profile", result);
        editor.commit();
    }

    /**
     * ProfileModel is a single object, not a generic list, so the class literal is enough for
     * Gson.
     */
    public ProfileModel getProfileData() {
        String profile = mPref.getString("Profile", "");
        Log.e("ProfileSharedPreference", profile);
        return gson.fromJson(profile, ProfileModel.class);
    }

    public void setInvitationsData(List<Result> data) {
        String result = gson.toJson(data);
        Log.e("Invitations", result);
        editor.putString("Invitations", result);
        editor.commit();
    }

    public List<Result> getInvitationsData() {
        String invitations = mPref.getString("Invitations", "");
        Log.e("Invitations", invitations);
        Type listType = new TypeToken<List<Result>>() {
        }.getType();
        List<Result> invitationList = gson.fromJson(invitations, listType);
        return invitationList;
    }

    /**
     * Holds the same Result model as the invitations cache but under its own key, so the two lists
     * never overwrite each other.
     */
    public void setFriendsSuggestionData(List<Result> data) {
        String result = gson.toJson(data);
        Log.e("FriendsSuggestion", result);
        editor.putString("FriendsSuggestion", result);
        editor.commit();
    }

    public List<Result> getFriendsSuggestionData() {
        String suggestion = mPref.getString("FriendsSuggestion", "");
        Log.e("FriendsSuggestion", suggestion);
        Type listType = new TypeToken<List<Result>>() {
        }.getType();
        List<Result> suggestionList = gson.fromJson(suggestion, listType);
        return suggestionList;
    }

    public void setToursData(List<Datum> data) {
        String result = gson.toJson(data);
        Log.e("Tours", result);
        editor.putString("Tours", result);
        editor.commit();
    }

    public List<Datum> getToursData() {
        String tours = mPref.getString("Tours", "");
        Log.e("Tours", tours);
        Type listType = new TypeToken<List<Datum>>() {
        }.getType();
        List<Datum> tourList = gson.fromJson(tours, listType);
        return tourList;
    }

    /**
     * clearAllCache does not touch this key, so cached videos survive it.
     */
    public void setVideosData(ArrayList<VideoResponseModel.DataVideo> data) {
        String result = gson.toJson(data);
        Log.e("Videos", result);
        editor.putString("Videos", result);
        editor.commit();
    }

    public ArrayList<VideoResponseModel.DataVideo> getVideosData() {
        String videos = mPref.getString("Videos", "");
        Log.e("Videos", videos);
        // The TypeToken names ArrayList, so Gson hands back an ArrayList of the nested DataVideo
        // type.
        Type listType = new TypeToken<ArrayList<VideoResponseModel.DataVideo>>() {
        }.getType();
        ArrayList<VideoResponseModel.DataVideo> videoData = gson.fromJson(videos, listType);
        return videoData;
    }


    public void setTravMatchData(List<ListData> data) {
        String result = gson.toJson(data);
        Log.e("TravMatchPeople", "Save data ==> " + result);
    }

    public List<ListData> getTravMatchData() {
        String travMatchPeople = mPref.getString("TravMatch", "");
        Log.e("TravMatchPeople", "get data ==> " + travMatchPeople);
        Type listType = new TypeToken<List<ListData>>() {
        }.getType();
        List<ListData> travMatchList = gson.fromJson(travMatchPeople, listType);
        return travMatchList;
    }

    public void setTransactionHistoryList(List<Transactions> data) {
        String result = gson.toJson(data);
        Log.e("transactionhistory", result);
        editor.putString("transactionhistory", result);
        editor.commit();
    }

    /**
     * Returns the list in stored order; null when no history was saved.
     */
    public List<Transactions> getTransactionHistoryList() {
        String transactionhistory = mPref.getString("transactionhistory", "");
        Log.e("transactionhistory", transactionhistory);
        Type listType = new TypeToken<List<Transactions>>() {
        }.getType();
        List<Transactions> transactionsList = gson.fromJson(transactionhistory, listType);
        return transactionsList;
    }

    /**
     * A null list stores the JSON text null, which is what clearAllCache relies on here.
     */
    public void setPaymentOptionList(List<RateData> data) {
        String result = gson.toJson(data);
        Log.e("rateoption", result);
        editor.putString("rateoption", result);
        editor.commit();
    }

    public List<RateData> getPaymentOptionList() {
        String rateoption = mPref.getString("rateoption", "");
        Log.e("rateoption", rateoption);
        Type listType = new TypeToken<List<RateData>>() {
        }.getType();
        List<RateData> ratelist = gson.fromJson(rateoption, listType);
        return ratelist;
    }

    public void setGiftTypeOptionList(List<GiftPriceType> data) {
        String result = gson.toJson(data);
        Log.e("giftoption", result);
        editor.putString("giftoption", result);
        editor.commit();
    }

    public List<GiftPriceType> getGiftTypeOptionList() {
        String rateoption = mPref.getString("giftoption", "");
        Log.e("giftoption", rateoption);
        Type listType = new TypeToken<List<GiftPriceType>>() {
        }.getType();
        List<GiftPriceType> ratelist = gson.fromJson(rateoption, listType);
        return ratelist;
    }

    /**
     * A third cache of Result items, under the Suggestion key, kept apart from the invitations and
     * friends-suggestion keys.
     */
    public void setSuggestionData(ArrayList<Result> data) {
        String result = gson.toJson(data);
        Log.e("Suggestion", result);
        editor.putString("Suggestion", result);
        editor.commit();
    }

    public ArrayList<Result> getSuggestionData() {
        String suggestion = mPref.getString("Suggestion", "");
        Log.e("Suggestion", suggestion);
        Type listType = new TypeToken<ArrayList<Result>>() {
        }.getType();
        ArrayList<Result> suggestionData = gson.fromJson(suggestion, listType);
        return suggestionData;
    }

    public void setStoreyViewData(ArrayList<StoreyItem> data) {
        String result = gson.toJson(data);
        Log.e("Storeyitem", result);
        editor.putString("Storeyitem", result);
        editor.commit();
    }

    public ArrayList<StoreyItem> getStoreyViewData() {
        String storeyview = mPref.getString("Storeyitem", "");
        Log.e("Storeyitem", storeyview);
        Type listType = new TypeToken<ArrayList<StoreyItem>>() {
        }.getType();
        ArrayList<StoreyItem> storeyitems = gson.fromJson(storeyview, listType);
        return storeyitems;
    }

    /**
     * Any objects are accepted and Gson writes each by its runtime class, while getFeedsData reads
     * them back as DataItem, so only JSON fields whose names match DataItem survive the round
     * trip.
     */
    public void setFeedsData(List<Object> data) {
        String result = gson.toJson(data);
        Log.e("Feeds", result);
        // The data key is lowercase feeds while the log tag is Feeds; the getter reads the same
        // lowercase key.
        editor.putString("feeds", result);
        editor.commit();
    }

    public ArrayList<DataItem> getFeedsData() {
        String feeds = mPref.getString("feeds", "");
        Log.e("Feeds", feeds);
        Type listType = new TypeToken<ArrayList<DataItem>>() {
        }.getType();
        ArrayList<DataItem> feedsData = gson.fromJson(feeds, listType);
        return feedsData;
    }

    /**
     * Null when nothing has been stored; otherwise an ArrayList in stored order.
     */
    public ArrayList<PeopleDetails> getSearchPeopleData() {
        String searchpeople = mPref.getString("SearchPeopleData", "");
        Log.e("SearchPeopleData", searchpeople);
        Type listType = new TypeToken<ArrayList<PeopleDetails>>() {
        }.getType();
        ArrayList<PeopleDetails> peopleDataList = gson.fromJson(searchpeople, listType);
        return peopleDataList;
    }

    public void setSearchPeopleData(ArrayList<PeopleDetails> data) {
        String result = gson.toJson(data);
        Log.e("SearchPeopleData", result);
        editor.putString("SearchPeopleData", result);
        editor.commit();
    }

    /**
     * Shares its key with setFriendsPostsResponse even though the two method names differ.
     */
    public friendsRecentPostsResponse getFriendsRecentPostsResponse() {
        String friendsRecentPostsJSON = mPref.getString("friendsRecentPostsResponse", "");
        Log.e("SharedPrefUserJSON", friendsRecentPostsJSON);
        return gson.fromJson(friendsRecentPostsJSON, friendsRecentPostsResponse.class);
    }


    public void setFriendsPostsResponse(friendsRecentPostsResponse data) {
        String result = gson.toJson(data);
        Log.e("friendsRecentPosts", result);
        editor.putString("friendsRecentPostsResponse", result);
        editor.commit();
    }

//Looks Like
    public ArrayList<DataMenItem> getMenLookData() {
        String searchpeople = mPref.getString("menlooks", "");
        Log.e("menlooks", searchpeople);
        Type listType = new TypeToken<ArrayList<DataMenItem>>() {
        }.getType();
        ArrayList<DataMenItem> menlooks = gson.fromJson(searchpeople, listType);
        return menlooks;
    }

    /**
     * Takes any List, but getMenLookData returns an ArrayList or null, since its TypeToken names
     * ArrayList.
     */
    public void setMenLookData(List<DataMenItem> data) {
        String result = gson.toJson(data);
        Log.e("menlooks", result);
        editor.putString("menlooks", result);
        editor.commit();
    }

    //Looks Like
    public ArrayList<DataWomenItem> getWomenLookData() {
        String searchpeople = mPref.getString("womenlooks", "");
        Log.e("womenlooks", searchpeople);
        Type listType = new TypeToken<ArrayList<DataWomenItem>>() {
        }.getType();
        // Gson fills DataWomenItem fields by JSON name; stored entries with unknown names are
        // skipped.
        ArrayList<DataWomenItem> womenlooks = gson.fromJson(searchpeople, listType);
        return womenlooks;
    }

    public void setWomenLookData(List<DataWomenItem> data) {
        String result = gson.toJson(data);
        Log.e("womenlooks", result);
        editor.putString("womenlooks", result);
        editor.commit();
    }

    public ArrayList<EventItem> getEventFeedsData() {
        String eventfeeds = mPref.getString("events", "");
        Log.e("events", eventfeeds);
        Type listType = new TypeToken<ArrayList<EventItem>>() {
        }.getType();
        ArrayList<EventItem> eventlist = gson.fromJson(eventfeeds, listType);
        return eventlist;
    }

    public void setEventFeedsData(ArrayList<EventItem> data) {
        String result = gson.toJson(data);
        Log.e("events", result);
        editor.putString("events", result);
        editor.commit();
    }

    /**
     * TimelineResponse is one object, read with its class literal; null when nothing is stored.
     */
    public TimelineResponse getTimelineData() {
        String timelienemodel = mPref.getString("Timeline", "");
        Log.e("Timeline", timelienemodel);
        return gson.fromJson(timelienemodel, TimelineResponse.class);
    }

    public void setTimelineData(TimelineResponse data) {
        String result = gson.toJson(data);
        Log.e("Timeline", result);
        editor.putString("Timeline", result);
        editor.commit();
    }

    /**
     * Only one post id is kept; each call replaces the previous one, and getDeletePostId gives an
     * empty string until one is set.
     */
    public void setDeletePostId(String postId) {
        editor.putString("deletedPost", postId);
        editor.commit();
    }

    public String getDeletePostId() {
        return mPref.getString("deletedPost", "");
    }

    /**
     * Unliked and liked pages are two separate SuggestedPageItem lists under their own keys;
     * writing one never changes the other.
     */
    public void setUnLikeFragData(List<SuggestedPageItem> data) {
        String result = gson.toJson(data);
        Log.e("UnLikePageData", result);
        editor.putString("UnLikePageData", result);
        editor.commit();
    }

    public List<SuggestedPageItem> getUnLikeFragData() {
        String data = mPref.getString("UnLikePageData", "");
        Log.e("UnLikePageData", data);
        Type listType = new TypeToken<List<SuggestedPageItem>>() {
        }.getType();
        List<SuggestedPageItem> list = gson.fromJson(data, listType);
        return list;
    }

    public void setLikeFragData(List<SuggestedPageItem> data) {
        String result = gson.toJson(data);
        Log.e("LikePageData", result);
        editor.putString("LikePageData", result);
        editor.commit();
    }

    public List<SuggestedPageItem> getLikeFragData() {
        String data = mPref.getString("LikePageData", "");
        Log.e("LikePageData", data);
        Type listType = new TypeToken<List<SuggestedPageItem>>() {
        }.getType();
        List<SuggestedPageItem> list = gson.fromJson(data, listType);
        return list;
    }

    /**
     * The follower and unfollower lists are likewise two SuggestedListItem caches under distinct
     * keys.
     */
    public void setFollowerLikeFragData(List<SuggestedListItem> data) {
        String result = gson.toJson(data);
        Log.e("FollowerLikePageData", result);
        editor.putString("FollowerLikePageData", result);
        editor.commit();
    }

    public List<SuggestedListItem> getFollowerLikeFragData() {
        String data = mPref.getString("FollowerLikePageData", "");
        Log.e("FollowerLikePageData", data);
        Type listType = new TypeToken<List<SuggestedListItem>>() {
        }.getType();
        List<SuggestedListItem> list = gson.fromJson(data, listType);
        return list;
    }

    public void setUnFollowerLikeFragData(List<SuggestedListItem> data) {
        String result = gson.toJson(data);
        Log.e("UnFollowerLikePageData", result);
        editor.putString("UnFollowerLikePageData", result);
        editor.commit();
    }

    public List<SuggestedListItem> getUnFollowerLikeFragData() {
        String data = mPref.getString("UnFollowerLikePageData", "");
        Log.e("UnFollowerLikePageData", data);
        Type listType = new TypeToken<List<SuggestedListItem>>() {
        }.getType();
        List<SuggestedListItem> list = gson.fromJson(data, listType);
        return list;
    }

    /**
     * Unlike most object setters, this one does not log, and clearAllCache leaves the key alone.
     */
    public void setOppUser(OppUser data) {
        String result = gson.toJson(data);
        editor.putString("OppUser", result);
        editor.commit();
    }

    /**
     * Null when no OppUser has been saved.
     */
    public OppUser getOppUser() {
        String profile = mPref.getString("OppUser", "");
        return gson.fromJson(profile, OppUser.class);
    }

    public int getNotificationCount() {
        // Stored as a real int rather than as JSON text; gives 0 until a count is saved.
        return mPref.getInt("NOTIFCOUNTER", 0);
    }

    /**
     * Overwrites the counter with the value given; nothing is incremented here, so callers pass
     * the new total.
     */
    public void saveNotificationCount(int counter) {
        editor.putInt("NOTIFCOUNTER", counter);
        editor.commit();
    }

    /**
     * Read back by getCacheChatData, whose name differs from this setter's.
     */
    public void setChatData(List<CacheUserChat> data) {
        String result = gson.toJson(data);
        Log.e("CacheChatsUserData", result);
        editor.putString("CacheChatsUserData", result);
        editor.commit();
    }

    public List<CacheUserChat> getCacheChatData() {
        String suggestion = mPref.getString("CacheChatsUserData", "");
        Log.e("CacheChatsUserData", suggestion);
        Type listType = new TypeToken<List<CacheUserChat>>() {
        }.getType();
        List<CacheUserChat> chatData = gson.fromJson(suggestion, listType);
        return chatData;
    }


    /**
     * Stores items of the travel friend list model's ListModel type.
     */
    public void setTravelFriends(ArrayList<ListModel> data) {
        String result = gson.toJson(data);
        Log.e("TravelFriends", result);
        editor.putString("TravelFriends", result);
        editor.commit();
    }

    /**
     * Null when nothing is stored or after clearAllCache.
     */
    public ArrayList<ListModel> getTravelFriends() {
        String chatmember = mPref.getString("TravelFriends", "");
        Log.e("TravelFriends", chatmember);
        Type listType = new TypeToken<ArrayList<ListModel>>() {
        }.getType();
        ArrayList<ListModel> list = gson.fromJson(chatmember, listType);
        return list;
    }

}
