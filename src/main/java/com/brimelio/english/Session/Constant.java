/*
 * App-wide static values: the API base URL and an endpoint string, public mutable flags shared
 * across the app, picker request codes, a media type and YouTube thumbnail URL parts. Fields not
 * marked final can be reassigned by any code at runtime.
 */
package com.brimelio.english.Session;

import billing.Utils;

public class Constant {

    public static String BASE_URL = "https://www.travel-host.example/English/travchat/api/";
    public static String FACEBOOK = "";
    public static String GOOGLE = "";

    /**
     * Computed once when the class initializes, from BASE_URL's value at that time through
     * Utils.appendTwoStrings. Reassigning BASE_URL later does not change it.
     */
    public static String UPDATEACCOUNT = Utils.appendTwoStrings(new StringBuilder(), BASE_URL, "action=updateaccount");
    public static String TAG = "API";

    public static Boolean showPOPUP = true;
    public static Boolean hasConnectedFriends = false;
    public static Boolean isContactsOncePosted = false;
    public static boolean showCovidPOPUP = false;
    public static Boolean feedsUpdated = false;
    public static Boolean videosUpdated = false;
    public static Boolean isProfilePicChanged = false;
    public static String profilePicUrl = "";

    public static boolean loggedInUserTimeline = true;
    public static String userIDForMyTimeline = "";

    /**
     * The date and time request-code classes use the same values, 101 and 102.
     */
    public class DATE_PICKER_REQUEST_CODE{
        public static final int REQUEST_CODE_101 = 101;
        public static final int REQUEST_CODE_102 = 102;
    }

    public class TIME_PICKER_REQUEST_CODE{
        public static final int REQUEST_CODE_101 = 101;
        public static final int REQUEST_CODE_102 = 102;
    }

    public class MEDIA_TYPE{
        public static final String VIDEO = "video/mp4";
    }

    public static final String YOUTUBE_IMAGE_FRONT = "https://img.youtube.com/vi/";
    public static final String YOUTUBE_SMALL_IMAGE_BACK = "/hqdefault.jpg";
}
