/*
 * Signs a user in through Facebook and then registers that login with the app's own server.
 * openFacebook registers a callback on the Facebook login manager, and a successful login triggers
 * a Graph request for the profile. When that request completes, it calls doLOGIN with the name,
 * email and a picture URL built from the profile id. doLOGIN posts those values through the
 * hosting BaseActivity and, on success, stores the returned user in the shared preferences.
 */
package com.brimelio.english;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.brimelio.english.API.GetApiResult;
import com.brimelio.english.Model.User;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.Constant;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import billing.Utils;

import com.facebook.CallbackManager;
import facebook.CallbackWrapper;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import facebook.GraphJSONObjectCallback;


import org.json.JSONException;
import org.json.JSONObject;

public class SocialMedial {

    private Context mContext;
    private BaseActivity baseActivity;
    public String pushToken = "";
    public double longitude = 0.0;
    public double latitude = 0.0;
    /**
     * The context is cast to BaseActivity, so only a BaseActivity may be passed. doLOGIN uses its
     * API helper and dialogs.
     */
    public SocialMedial(Context mContext) {
        this.mContext = mContext;
        this.baseActivity = (BaseActivity) mContext;
    }

    /**
     * The posted form carries the login type, email, name and image. The name is also sent in the
     * password field, and device_id is sent empty.
     */
    public void doLOGIN(String loginType, final String imageUrl, String loginEmail, String loginName) {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("login_type", loginType);
        hashmap.put("email", loginEmail);
        hashmap.put("name", loginName);
        hashmap.put("password", loginName);
        hashmap.put("device_id", "");
        hashmap.put("device_type", "1");
        hashmap.put("image", imageUrl);


        baseActivity.callAPiActivity.doPost((Activity) mContext, hashmap, Constant.FACEBOOK, new GetApiResult() {
            @Override
            public void onSuccesResult(JSONObject response) throws JSONException {
                ((BaseActivity)baseActivity).appDialogs.hideProgressDialog();
                // The user record sits under the data key. A reply without it throws
                // JSONException, which this callback's signature passes on.
                JSONObject data = response.getJSONObject("data");
                User userData = null;
                // Gson maps the data object onto User by field name, and the result replaces the
                // stored user.
                userData = BaseActivity.prefrences.gson.fromJson(data.toString(), User.class);

                BaseActivity.prefrences.setUserData(userData);


            }

            @Override
            public void onFailureResult(String message) throws JSONException {
                // A failure closes the progress dialog and shows the server's message. Network
                // retry notices are ignored.
                baseActivity.appDialogs.hideProgressDialog();
                baseActivity.appDialogs.setErrorToast(message);
            }


            @Override
            public void onNetworkRetry(String message) throws JSONException {

            }
        });
    }

    public void openFacebook(final CallbackManager callbackManager) {

        // Cancel and error are ignored, so only a successful login leads on to the profile request
        // and doLOGIN.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphJSONObjectCallback graphJSONObjectCallback = new GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {

                        try {
                            // getString throws when id is absent, and the catch below then skips
                            // the login. The other fields use optString and become empty strings
                            // when missing.
                            String id = object.getString("id");
                            URL profile_pic = null;
                            try {
                                // The large picture URL is built from the profile id. If building
                                // it fails, the concatenation below passes the text "null" as the
                                // image.
                                profile_pic = new URL("http://graph.facebook.com/" + id + "/picture?type=large");
                                Log.i("profile_pic", profile_pic + "");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            String name = object.optString("name");
                            String email = object.optString("email");
                            String gender = object.optString("gender");
                            String bday = object.optString("birthday");


                            doLOGIN("Facebook", profile_pic + "", email, name);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // Asks for the current user, "me", with the listed fields and runs asynchronously,
                // so the result arrives in onCompleted.
                GraphRequest request = new GraphRequest(loginResult.getAccessToken(), "me", null, null, new CallbackWrapper(graphJSONObjectCallback, 2));
                request.setParameters(Utils.bundleOf("fields", "id,name,email,gender, birthday"));
                request.executeAsync();
                // The Facebook login is ended as soon as the profile request has been started. The
                // app's own sign-in rests on the user that doLOGIN stores.
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {

            }
        });

    }
}
