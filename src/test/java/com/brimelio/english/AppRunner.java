package com.brimelio.english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.User;
import com.brimelio.english.Session.SharedPrefrences;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.backend.BackendServer;

/** Runs the app's screens under Robolectric against the stand-in backend, as the app joins them. */
public final class AppRunner {
    public static BackendServer server;
    /** The controllers of the activities launched in this test. */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    private AppRunner() {
    }

    /** Starts a fresh stand-in backend (seed data only) and points the app's APIClient at it (api.base.url). */
    public static synchronized BackendServer backend() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        controllers.clear();
        forgetFileProviderRoots();
        return server;
    }

    /** FileProvider keeps the storage roots it first read, and each test has its own storage directory. */
    public static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Runs the main looper (and real time, for timers and network callbacks) for about ms. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as name (password name123) through the app's APIClient and stores the user as LoginActivity does. */
    public static User signIn(String name) throws IOException {
        User user = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class)
                .doLogin(name, name + "123").execute().body();
        new SharedPrefrences(RuntimeEnvironment.getApplication()).setUserData(user);
        return user;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Robolectric creates none of the manifest's providers; Picasso.get() needs its provider.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle(1500);
        return controller.get();
    }

    /** Back on a launched activity once the screen it started has finished: Android pauses it and then resumes it. */
    public static void back(Activity activity) {
        controllers.get(activity).pause().resume();
        idle(1500);
    }

    /** The screen that an activity starts next (waiting up to ms for it), started as the app would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from, long ms) throws ClassNotFoundException {
        Intent next = nextStarted(from, ms);
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    /** The intent of the next screen that an activity starts, waiting up to ms for it; null if none. */
    public static Intent nextStarted(Activity from, long ms) {
        long end = System.currentTimeMillis() + ms;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle(100);
        }
        return next;
    }

    /**
     * name (token tok-name) posts one photo as the post screen sends it: the upload first, then the
     * post naming it, at location unless that is null.
     */
    public static void postPhoto(String name, String photo, String content, String location) throws IOException {
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        Map<String, RequestBody> login = new HashMap<>();
        login.put("username", text(name));
        login.put("token", text("tok-" + name));
        Integer id = api.uploadImageVideo(MultipartBody.Part.createFormData("photo_or_video", photo,
                RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'})), login).execute().body().getAttachmentId();
        Map<String, RequestBody> post = new HashMap<>(login);
        post.put("post_content", text(content));
        if (location != null) {
            post.put("location", text(location));
        }
        post.put("attachment[]", text(String.valueOf(id)));
        api.getUpdateProfileImageResponse(post).execute();
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** Types the text in the reply box of a comment sheet's first row and sends it. */
    public static void replyUnderFirstComment(Dialog sheet, String text) {
        View row = ((RecyclerView) sheet.findViewById(R.id.rv_comment)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et_comment)).setText(text);
        row.findViewById(R.id.iv_send).performClick();
        idle(1000);
    }

    /** The texts a user sees on the screen, in view order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static void savePng(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
