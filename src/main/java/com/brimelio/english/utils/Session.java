/*
 * Serves as a static event hub plus a thin wrapper over the app's default SharedPreferences. Each
 * listener type has one public static slot, a setter that stores a non-null listener into it, and
 * a dispatch method that calls the stored listener synchronously on the caller's thread. If the
 * slot is empty, the dispatch method does nothing, so a component must register before another
 * component's event can reach it. Each slot holds one listener at a time, and a later registration
 * replaces the earlier one. Separately, instances read and write preferences: four primitive types
 * are stored natively and anything else as Gson JSON text.
 */
package com.brimelio.english.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brimelio.english.API.UpdateTimeLineInterface;
import com.brimelio.english.Model.MyNewPlanResponse;
import com.brimelio.english.Model.MyPlanResponse;
import com.brimelio.english.Model.feelingModel.TagFriend;
import com.brimelio.english.Model.feelingModel.TourPackage;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.Model.travelFriendsModel.ListModle;
import com.brimelio.english.Session.ApplyFilterInterface;
import com.brimelio.english.Session.HideTabsInterface;
import com.brimelio.english.Session.SwitchTabsInterface;
import com.brimelio.english.Session.TagFriendInteface;
import com.brimelio.english.Session.TourPackageInterface;

import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.google.gson.Gson;

import java.util.List;

public class Session {

    /**
     * Filled by mSetTourPackageInterface and read by getTourPackageInterface. Being public, it can
     * also be assigned directly from elsewhere, including to null.
     */
    public static TourPackageInterface sTourPackageInterface;
    /**
     * Shared by all instances. Every constructor call and every init() call overwrites it with the
     * application context of the last context passed.
     */
    public static Context mContext;
    /**
     * Per-instance handle used only by getPrefrences and setPrefrences, so those two need a
     * Session built with the constructor, while the static event methods need no instance at all.
     */
    private SharedPreferences mPreferences;

  //interface
    public static UpdateTimeLineInterface sUpdateTimeLineInterface;
    public static LookingTravelInterface sLookingTravelInterface;
    public static RemoveConnectionInterface sRemoveConnectionInterface;
    public static UpdateConnectedInterface sUpdateConnectedInterface;
    public static UpdateLikedToursInterface sUpdateLikedToursInterface;
    public static TagFriendInteface sTagFriendInteface;
    public static FeelingInterface sFeelingInterface;
    public static ApplyFilterInterface sApplyFilterInterface;
    public static UpdateFilterInterface sUpdateFilterInterface;
    public static UpdateSwipeInterface sUpdateSwipeInterface;
    public static HideSubtabsInterface sHideSubtabsInterface;
    public static UpdateAddressInterface sUpdateAddressInterface;
    public static HideTabsInterface sHideTabsInterface;
    public static SwitchTabsInterface sSwitchTabsInterface;
    public static GetLocationInterface sGetLocationInterface;
    public static RenderTravelFriendsInterface sRenderTravelFriendsInterface;
    /**
     * No setter exists for this slot, so it is filled by assigning the public field directly;
     * getScreenNameInterface is its only reader here.
     */
    public static OpenScreen openScreenInterface;
    public static UpdateMyTimeLine sUpdateMyTimeLine;
    public static UpdateFragment sMessageSentInterface;
    /**
     * The preferences lookup uses the caller's context rather than the application context, but
     * the default preferences file is the same whichever context of the app is given.
     */
    public Session(Context context) {
        mContext = context.getApplicationContext();
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Sets only the static context; unlike the constructor it creates no preferences handle, so it
     * cannot be used before getPrefrences or setPrefrences.
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * A null argument is ignored, as in every setter below, so a setter can never clear its slot;
     * passing a new listener replaces the old one, and clearing needs a direct assignment of the
     * public field.
     */
    public static void mSetTourPackageInterface(TourPackageInterface TourPackageInterface) {
        if (TourPackageInterface != null) {
            Session.sTourPackageInterface = TourPackageInterface;
        }
    }

    /**
     * Despite the get prefix, this dispatches: it hands tourPackage to the registered listener and
     * returns nothing. With no listener the event is dropped, not queued; the other static get
     * methods below follow the same pattern.
     */
    public static void getTourPackageInterface(TourPackage tourPackage) {
        if (sTourPackageInterface != null) {
            sTourPackageInterface.updateTourPackage(tourPackage);
        }
    }

    public static void mSetUpdateTimeLineInterface(UpdateTimeLineInterface UpdateTimeLineInterface) {
        if (UpdateTimeLineInterface != null) {
            Session.sUpdateTimeLineInterface = UpdateTimeLineInterface;
        }
    }

    public static void getUpdateTimeLineInterface() {
        if (sUpdateTimeLineInterface != null) {
            sUpdateTimeLineInterface.updateTimeLine();
        }
    }
    /**
     * Stores into sMessageSentInterface, the slot that getUpdateFragmentInterface reads, not into
     * sUpdateTimeLineInterface as the parameter name might suggest.
     */
    public static void mSetUpdatefragmentInterface(UpdateFragment UpdateTimeLineInterface) {
        if (UpdateTimeLineInterface != null) {
            Session.sMessageSentInterface = UpdateTimeLineInterface;
        }
    }

    public static void getUpdateFragmentInterface() {
        if (sMessageSentInterface != null) {
            sMessageSentInterface.updateFragment();
        }
    }
    public static void mSetUpdateMyTimeLine(UpdateMyTimeLine UpdateMyTimeLine) {
        if (UpdateMyTimeLine != null) {
            Session.sUpdateMyTimeLine = UpdateMyTimeLine;
        }
    }

    public static void getUpdateMyTimeLine() {
        if (sUpdateMyTimeLine != null) {
            sUpdateMyTimeLine.updateMyTimeLine();
        }
    }

    public static void mLookingTravelInterface(LookingTravelInterface UpdateTimeLineInterface) {
        if (UpdateTimeLineInterface != null) {
            Session.sLookingTravelInterface = UpdateTimeLineInterface;
        }
    }

    public static void getLookingTravelInterface() {
        if (sLookingTravelInterface != null) {
            sLookingTravelInterface.updateTravel();
        }
    }

    public static void mRenderTravelFriendsInterface(RenderTravelFriendsInterface user) {
        if (user != null) {
            Session.sRenderTravelFriendsInterface = user;
        }
    }

    /**
     * The list and the swipe view pass through unchanged, and nothing here checks for a null or
     * empty list.
     */
    public static void getRenderTravelFriendsInterface( List<ListModle> User, SwipePlaceHolderView callback) {
        if (sRenderTravelFriendsInterface != null) {
            sRenderTravelFriendsInterface.renderTravelFriends(User,callback);
        }
    }

    public static void mSetRemoveConnectionInterface(RemoveConnectionInterface removeConnectionInterface) {
        if (removeConnectionInterface != null) {
            Session.sRemoveConnectionInterface = removeConnectionInterface;
        }
    }

    /**
     * connection_id is forwarded untouched, with no check for null or an empty id.
     */
    public static void getRemoveConnectionInterface(String connection_id) {
        if (sRemoveConnectionInterface != null) {
            sRemoveConnectionInterface.removeConnection(connection_id);
        }
    }

    //update UpdateConnectedInterface
    public static void mSetUpdateConnectedInterface( UpdateConnectedInterface updateConnectedInterface) {
        if (updateConnectedInterface != null) {
            Session.sUpdateConnectedInterface = updateConnectedInterface;
        }
    }

    public static void getUpdateConnectedInterface() {
        if (sUpdateConnectedInterface != null) {
            sUpdateConnectedInterface.updateConnected();
        }
    }

    //update UpdateLikedToursInterface
    public static void mUpdateLikedToursInterface( UpdateLikedToursInterface updateLikedToursInterface) {
        if (updateLikedToursInterface != null) {
            Session.sUpdateLikedToursInterface = updateLikedToursInterface;
        }
    }

    public static void getUpdateLikedToursInterface() {
        if (sUpdateLikedToursInterface != null) {
            sUpdateLikedToursInterface.updateLiked();
        }
    }

    //update TagFriendInteface
    public static void mSetTagFriendInteface( TagFriendInteface tagFriendInteface) {
        if (tagFriendInteface != null) {
            Session.sTagFriendInteface = tagFriendInteface;
        }
    }

    public static void getTagFriendInteface(TagFriend tagFriend) {
        if (sTagFriendInteface != null) {
            sTagFriendInteface.tagFriend(tagFriend);
        }
    }

    //update FeelingInterface
    public static void mSetFeelingInterfaceInterface( FeelingInterface feelingInterface) {
        if (feelingInterface != null) {
            Session.sFeelingInterface = feelingInterface;
        }
    }

    public static void getFeelingInterfaceInterface(String name, int position, int index) {
        if (sFeelingInterface != null) {
            sFeelingInterface.feelinType(name, position,index);
        }
    }

    //update ApplyFilterInterface
    public static void mSetApplyFilterInterface( ApplyFilterInterface applyFilterInterface) {
        if (applyFilterInterface != null) {
            Session.sApplyFilterInterface = applyFilterInterface;
        }
    }

    /**
     * The same List object reaches the listener, so changes the listener makes to it are visible
     * to the caller.
     */
    public static void getApplyFilterInterface(List<Result> data) {
        if (sApplyFilterInterface != null) {
            sApplyFilterInterface.getData(data);
        }
    }
    //update UpdateFilterInterface
    public static void mSetUpdateFilterInterface( UpdateFilterInterface updateFilterInterface) {
        if (updateFilterInterface != null) {
            Session.sUpdateFilterInterface = updateFilterInterface;
        }
    }

    /**
     * Forwards sortBy and locationQuery to applyFilter in that order, without validating either.
     */
    public static void getUpdateFilterInterface(String sortBy,String locationQuery) {
        if (sUpdateFilterInterface != null) {
            sUpdateFilterInterface.applyFilter(sortBy,locationQuery);
        }
    }
    //update UpdateSwipeInterface
    public static void mUpdateSwipeInterface( UpdateSwipeInterface updateSwipeInterface) {
        if (updateSwipeInterface != null) {
            Session.sUpdateSwipeInterface = updateSwipeInterface;
        }
    }

    public static void getUpdateSwipeInterface(ListModle model) {
        if (sUpdateSwipeInterface != null) {
            sUpdateSwipeInterface.updateSwipeBottom(model);
        }
    }
    //ScreenInterface
    public static void getScreenNameInterface(String screen) {
        if (openScreenInterface != null) {
            openScreenInterface.WhichScreen(screen);
        }
    }

    //update HideSubtabsInterface
    public static void mHideSubtabsInterface( HideSubtabsInterface hideSubtabsInterface) {
        if (hideSubtabsInterface != null) {
            Session.sHideSubtabsInterface = hideSubtabsInterface;
        }
    }

    /**
     * A null Boolean is not filtered out here; it is handed to updateTabsVisiblity as it is.
     */
    public static void getHideSubtabsInterface(Boolean visiblity) {
        if (sHideSubtabsInterface != null) {
            sHideSubtabsInterface.updateTabsVisiblity(visiblity);
        }
    }
    //update UpdateAddressInterface
    public static void mSetUpdateAdressInterface( UpdateAddressInterface updateAddressInterface) {
        if (updateAddressInterface != null) {
            Session.sUpdateAddressInterface = updateAddressInterface;
        }
    }

    /**
     * Passes visiblity, zipcode and city to updateAddress in that same order.
     */
    public static void getUpdateAdressInterface(String visiblity,String zipcode,String city) {
        if (sUpdateAddressInterface != null) {
            sUpdateAddressInterface.updateAddress(visiblity,zipcode,city);
        }
    }
    //update HideTabsInterface
    public static void mHideTabsInterface( HideTabsInterface hideTabsInterface) {
        if (hideTabsInterface != null) {
            Session.sHideTabsInterface = hideTabsInterface;
        }
    }

    public static void getHideTabsInterface(boolean isHide) {
        if (sHideTabsInterface != null) {
            sHideTabsInterface.updateTab(isHide);
        }
    }

    //update SwitchTabsInterface
    public static void mSwitchTabsInterface( SwitchTabsInterface switchTabsInterface) {
        if (switchTabsInterface != null) {
            Session.sSwitchTabsInterface = switchTabsInterface;
        }
    }

    public static void getSwitchTabsInterface() {
        if (sSwitchTabsInterface != null) {
            sSwitchTabsInterface.updateTab();
        }
    }

    /**
     * The listener registered here receives events from both getGetLocationInterface and
     * getLocationInterface.
     */
    public static void mUpdateGetLocationInterface(GetLocationInterface UpdateTimeLineInterface) {
        if (UpdateTimeLineInterface != null) {
            Session.sGetLocationInterface = UpdateTimeLineInterface;
        }
    }

    /**
     * Sends a MyPlanResponse.List. getLocationInterface below sends a MyNewPlanResponse.List with
     * the same remaining arguments to the same listener, so GetLocationInterface has to accept
     * both plan types.
     */
    public static void getGetLocationInterface(MyPlanResponse.List plans, Double lat, Double lon, String dist, String checkinDate, String  statID,boolean viewPlan) {
        if (sGetLocationInterface != null) {
            sGetLocationInterface.tourLocation(plans, lat, lon,dist,checkinDate,statID,viewPlan);
        }
    }


    public static void getLocationInterface(MyNewPlanResponse.List plans, Double lat, Double lon, String dist, String checkinDate, String  statID,boolean viewPlan) {
        if (sGetLocationInterface != null) {
            sGetLocationInterface.tourLocation(plans, lat, lon,dist,checkinDate,statID,viewPlan);
        }
    }

    /**
     * Chooses the typed getter from the runtime type of defaultValue, so the default must match
     * the type stored under key. For example, after setPrefrences("n", 5L), getPrefrences("n", 0)
     * calls getInt on a long and SharedPreferences throws ClassCastException, while
     * getPrefrences("n", 0L) returns 5L. The result is boxed and must be cast by the caller.
     */
    public Object getPrefrences(String key, Object defaultValue) {
        Object value;

        if (defaultValue instanceof String) {
            value = mPreferences.getString(key, (String) defaultValue);
            return value;
        } else if (defaultValue instanceof Boolean) {
            value = mPreferences.getBoolean(key, (Boolean) defaultValue);
            return value;
        } else if (defaultValue instanceof Long) {
            value = mPreferences.getLong(key, (Long) defaultValue);
            return value;
        } else if (defaultValue instanceof Integer) {
            value = mPreferences.getInt(key, (Integer) defaultValue);
            return value;
        }else {
            value = mPreferences.getString(key, "");
            return value;
        }

    }



    /**
     * Picks the typed put from the runtime type of value. Each branch opens a fresh editor and
     * calls commit, which writes synchronously before returning. Writing a key with a different
     * type replaces the earlier value and its type.
     */
    public void setPrefrences(String key, Object value) {

        if (value instanceof String) {
            mPreferences.edit().putString(key, (String) value).commit();
        } else if (value instanceof Boolean) {

            mPreferences.edit().putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Long) {
            mPreferences.edit().putLong(key, (Long) value).commit();
        } else if (value instanceof Integer) {
            mPreferences.edit().putInt(key, (Integer) value).commit();
        }else {
            // A null value, or any type other than the four above, is serialized by
            // Gson and stored as a string. Read it back with a String default.
            Gson serializer = new Gson();
            // Non-primitive values become JSON text, and a Float is stored as a string too: for
            // example, 1.5f is stored as "1.5", and getPrefrences(key, 1.5f) then returns the
            // String "1.5" rather than a Float.
            String str = serializer.toJson(value);
            mPreferences.edit().putString(key,str).commit();
        }

    }
}
