/*
 * Feeds RemoteMessage objects to MyFirebaseMessagingService after signing alice in against the
 * local backend. push builds each message: a JSON "message" entry holding the identifier, an
 * "image" URL on the test server for the sender's picture, and the body under the "gcm.n.body"
 * key. The first test posts two pushes and picks the second notification by its text. It fires
 * that notification's content intent, launches MainActivity with the intent that results, and
 * expects it to move on to UserProfileActivity for the user named by the identifier. The second
 * test removes the "message" entry and checks that exactly one notification still shows the body.
 */
package com.brimelio.english.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimelio.english.AppRunner;
import com.brimelio.english.MainActivity;
import com.brimelio.english.UserProfileActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notifications as the service posts them, signed in as alice: a tap opens that notification's own item. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    /** A message as the app's server sends it: the identifier in its JSON "message", the sender's picture. */
    private static RemoteMessage push(String identifier, String body, String sender) {
        Bundle data = new Bundle();
        data.putString("message", "{\"identifier\":\"" + identifier + "\"}");
        // The image URL uses AppRunner.server's port so the service fetches the picture from the
        // local test server.
        data.putString("image", "http://127.0.0.1:" + AppRunner.server.port() + "/uploads/" + sender + ".png");
        // "gcm.n.body" is the data key that RemoteMessage exposes as the notification body, which
        // the tests then find as EXTRA_TEXT.
        data.putString("gcm.n.body", body);
        return new RemoteMessage(data);
    }

    @Test
    public void tappingTheSecondOfTwoNotificationsOpensItsOwnItem() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("social_review_carla", "Carla Ruiz reviewed you", "carla"));
        service.onMessageReceived(push("friends_request_confirmed_dev", "Dev Patel accepted your request", "dev"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification second = null;
        // Scans every posted notification, keeping the one whose text is the second push's body.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("Dev Patel accepted your request".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                second = n;
            }
        }
        // Firing the second notification's pending intent must lead to the second push's target,
        // user dev, and not to the first push's target.
        second.contentIntent.send();
        // The pending intent starts an activity through the application. The started intent is
        // read from the application's shadow and then launched for real.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = AppRunner.launch(MainActivity.class, opened);

        // MainActivity itself moves on; follow waits up to 2 s for the next activity it starts.
        Activity profile = AppRunner.follow(main, 2000);
        assertEquals(UserProfileActivity.class, profile.getClass());
        assertEquals("dev", profile.getIntent().getStringExtra("user_name"));
    }

    @Test
    public void aPushWithoutAMessageEntryIsStillShown() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The identifier passed here is empty, and the "message" entry is removed from the message
        // below.
        RemoteMessage plain = push("", "Emma Brown posted a new trip", "emma");
        plain.a.remove("message");
        service.onMessageReceived(plain);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A count of exactly one shows the message without a "message" entry still produced a
        // notification.
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Emma Brown posted a new trip",
                String.valueOf(shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
