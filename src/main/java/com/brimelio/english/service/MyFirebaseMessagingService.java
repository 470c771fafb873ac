/*
 * Turns incoming FCM messages into system notifications that reopen MainActivity with an
 * identifier and a profile picture address as extras. onMessageReceived may split a "message"
 * value of the form "json#identifier" and write the first part back into the data map before
 * passing the map and that text to sendNotification. sendNotification builds the notification,
 * optionally downloads a large icon and an expanded picture, and on Android O and above creates
 * the channel. It uses a persisted counter as both the notification id and the launcher badge
 * number. onNewToken starts FcmTokenRegistrationService, which fetches and stores the token
 * itself.
 */
package com.brimelio.english.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.NotificationParams;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.reflect.TypeToken;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.pushNotificationResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.BadgeUtils;

import com.google.gson.Gson;

import androidx.collection.SimpleArrayMap;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;


public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";
    // Notification channel settings (Android O and above)
    private static final String CHANNEL_NAME = "FCM";
    private static final String CHANNEL_DESC = "Firebase Cloud Messaging";
    public static final String FCM_PARAM = "picture";
    /**
     * Lives only in memory for this service instance and feeds setNumber, so it restarts at zero
     * whenever the service object is recreated, unlike the persisted counter used for notification
     * ids.
     */
    private int numMessages = 0;

    /**
     * Create and show a simple notification containing the received FCM
     * message.
     *
     */

    private void sendNotification(RemoteMessage.Notification notification, Map<String, String> data,String urll) {


        // profile keeps the "image" entry only when urll is non-null and parses as a
        // pushNotificationResponse; the parse result itself is not used, so the parse serves only
        // as a check, and on failure or null profile becomes null and the default avatar branch
        // below applies.
        String profile = data.get("image");
        Log.d("CheckIdentifier", "sendNotification: " + data.get("message"));
        String identifier = "";
        if(urll != null){
            try{
            Gson b = new Gson();
            Type type=new TypeToken<pushNotificationResponse>(){}.getType();
              pushNotificationResponse res= (pushNotificationResponse) b.fromJson(urll,type);

            }
            catch(Exception e)
            {
                profile=null;
            }
        }
        else{
            profile=null;
        }




        String message = data.get("message");
        try {
            // A null message becomes an empty string, so the JSONObject constructor throws
            // JSONException rather than NullPointerException and control reaches the catch below;
            // getString also throws JSONException when the key is absent.
            JSONObject messageJson = new JSONObject(message == null ? "" : message);

            // If "message" is missing or not valid JSON, identifier stays empty, so MainActivity
            // still gets an "identifier" extra.
            identifier = messageJson.getString("identifier");

        } catch (JSONException e) {
            e.printStackTrace();
            identifier = "";
        }

        // These are the extras MainActivity receives on tap: "notification" as the string "true",
        // the identifier, and a profile picture address that is always present because of the
        // default branch.
        Bundle bundle = new Bundle();
        bundle.putString("notification", "true");
        bundle.putString("identifier", identifier);

        if (profile != null) {
            bundle.putString("profilePic", profile);
        } else {
            // profile itself is reassigned too, so the large-icon download below fetches the
            // default image instead of being handed null.
            profile = "https://www.tripsite.example/English/wp-content/plugins/ultimate-member/assets/img/default_avatar.jpg";
            bundle.putString("profilePic", "https://www.tripsite.example/English/wp-content/plugins/ultimate-member/assets/img/default_avatar.jpg");
        }


        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        // The request code is the identifier's hash, so notifications with different identifiers
        // get separate PendingIntents, while ones sharing an identifier (all empty ones share hash
        // 0) reuse one whose extras FLAG_UPDATE_CURRENT replaces with the newest bundle; Android
        // 12 and above require the explicit mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, identifier.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        try {
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
                mBuilder.setContentText(notification.getBody());
                mBuilder.setContentTitle(getResources().getString(R.string.app_name));
                mBuilder.setAutoCancel(true);
                Uri notUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder.setSound(notUri);
                mBuilder.setContentIntent(pendingIntent);
                mBuilder.setContentInfo(getResources().getString(R.string.app_name));
                // The download runs synchronously on this thread; on failure getBitmapFromURL
                // returns null and the notification has no large icon.
                mBuilder.setLargeIcon((getBitmapFromURL(profile)));
                mBuilder.setSmallIcon(R.drawable.app_logo);
                mBuilder.setColor(getResources().getColor(R.color.colorAccent));
                // This call replaces the previous color, so the color shown is R.color.blue.
                mBuilder.setColor(getResources().getColor(R.color.blue));
                // Lights end up on and all other flags are kept.
                mBuilder.setLights(Color.RED, 1000, 300);
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

                // Pre-increment makes the first notification from a fresh instance show 1.
                mBuilder.setNumber(++numMessages);

                // Create the NotificationManager
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                try {
                    String pictureUrl = data.get(FCM_PARAM);
                    // If notification has picture, it will show in Expanded Mode.
                    if (pictureUrl != null && !"".equals(pictureUrl)) {
                        URL url = new URL(pictureUrl);
                        // Download picture from url
                        Bitmap bitmap;
                        // A malformed address or network failure raises IOException, caught below,
                        // and the notification is still posted without the expanded style.
                        try (InputStream pictureStream = url.openConnection().getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(pictureStream);
                        }

                        // Apply bitmap and message to new style
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                        bigPictureStyle.bigPicture(bitmap);
                        bigPictureStyle.setSummaryText(notification.getBody());
                        mBuilder.setStyle(bigPictureStyle);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Creating a channel whose id already exists only updates its name and
                // description, so repeating this per message does not duplicate it; on O and above
                // the channel, not the builder, decides importance, lights and vibration.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.setDescription(CHANNEL_DESC);
                    notificationChannel.setShowBadge(true);
                    notificationChannel.canShowBadge();
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }

                    // Build the notification

                    SharedPrefrences prefrences = new SharedPrefrences(this);
                    // The counter is stored, so it survives process restarts: a stored 4 becomes
                    // 5, the notification is posted with id 5 so earlier ones are not replaced,
                    // and the badge shows 5.
                    int counter=prefrences.getNotificationCount();
                    counter=counter+1;
                    prefrences.saveNotificationCount(counter);

                    Notification notification1 = mBuilder.build();

                    mNotificationManager.notify(counter, notification1);

                    BadgeUtils.setBadge(this, counter);
        } catch (Exception e) {
            // Any exception while building or posting, for example from a null notification
            // argument, is only printed and the message produces no notification.
            e.printStackTrace();
        }
    }





    /**
     * Opens an HttpURLConnection, decodes the stream into a Bitmap, and disconnects in finally on
     * every path; an IOException, including a malformed address, yields null.
     */
    public Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    @Override
    public void onMessageReceived(final RemoteMessage message) {
        Logg.d(message.getData().toString());

        Map data = message.getData();
        // Each lookup yields null when the key is absent; the casts depend on getData() returning
        // an androidx ArrayMap, which the loop below also relies on.
        String json =  (String) ((SimpleArrayMap) data).getOrDefault("message", null);
        String val2 =  (String) ((SimpleArrayMap) data).getOrDefault("myKey2", null);
         String wserver =  (String) ((SimpleArrayMap) data).getOrDefault("identifier", null);
        // For "{...}#abc" the part before the first "#" replaces "message" in the map and json,
        // and "abc" goes to wserver; extra "#" pieces are ignored. For "{...}#" split drops the
        // trailing empty piece, pa[1] throws, and the empty catch leaves json and the map
        // unchanged.
        if(json != null && json.contains("#")){
            try{
                String[] pa = json.split("#");
                 wserver =pa[1];
                 json=pa[0];
                ((SimpleArrayMap) data).put("message",json);
            }
            catch (Exception e){

            }
        }

        androidx.collection.ArrayMap bb = (androidx.collection.ArrayMap) data;
        for (Object key : bb.keySet()) {
            String ssKey = (String) ((SimpleArrayMap) data).getOrDefault(key, null);

        }


        // Builds the notification part of the message on first access
        if (message.c == null && NotificationParams.isNotification(message.a)) {
            message.c = new RemoteMessage.Notification(new NotificationParams(message.a));
        }
        // json is the text before any "#", or null when "message" was absent, in which case
        // sendNotification uses the default avatar.
        sendNotification(message.c, data,json);
        Log.d("TAG", "onMessageReceived: " + json + " val2=" + val2);
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
            }
        });


    }


    @Override
    public void onNewToken(String registrationToken) {
        // registrationToken itself is not forwarded; any exception from startService is swallowed,
        // and the token is then not stored.
        try {
            Logg.d("Firebase #onNewToken registrationToken=" + registrationToken);
            startService(new Intent(this, FcmTokenRegistrationService.class));
        } catch (Exception e) {
        }
    }


}
