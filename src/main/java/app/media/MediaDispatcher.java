/*
 * Packs many unrelated callback and helper roles into one object: the integer kind picks the role,
 * and the two untyped slots primary and secondary hold whatever that role needs, cast back at each
 * use. Constructors fill the slots for recent and variant emojis, image and video picker configs,
 * two crop screens, transcode relays and web request pairs. The ad, API and transcode callbacks do
 * not handle events inline; they hand them to an executor or Handler held in the slots. Two static
 * helpers decide whether an HTTP response may be cached. Each method casts the slots to the types
 * its role expects, so a call on an object built for another role throws ClassCastException.
 */
package app.media;

import ads.core.AdCallbackTask;
import ads.core.AdEndTask;
import ads.core.AdLoadCallback;
import ads.AdLoadManager;
import ads.AdLogger;
import ads.AdPlayCallback;
import ads.core.AdTask;
import ads.core.PlacementId;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import api.NetworkResponse;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.model.j_2;
import com.yalantis.ucrop.UCropActivity;

import cropper.CropOptions;

import emoji.EmojiManager;
import emoji.RecentEmojiEntry;
import emoji.RecentEmojis;

import enums.EnumOrdinals;

import errors.AdError;

import events.CompletionTask;

import executors.CompletionListener;
import executors.SdkExecutors;

import http.CachePolicy;
import http.HttpRequest;
import http.HttpResult;
import http.RequestCall;
import http.ResponseCallback;

import imagepicker.ImageConfig;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;

import jobs.CallbackJob;

import model.Emoji;

import network.ApiCall;
import network.ApiCallback;

import presenter.LocalAdPresenter;
import presenter.WebAdPresenter;

import app.tasks4.MultiTaskRunnable;

import store.ErrorListener;
import store.LoadListener;
import store.PreferencesStore;

import stream.MapFunction;
import stream.PairConsumer;

import app.tasks.TaskRunner;

import videopicker.VideoConfig;

import web.WebCachePolicy;
import web.WebRequest;
import web.WebResponse;

import app.ui.DeferredTask;

/**
 * Shared callback and helper object; the role it plays is chosen by {@code kind}.
 */
public final class MediaDispatcher implements TranscodeListener, LoadListener, ErrorListener, AdLoadCallback, AdPlayCallback, ApiCallback, ResponseCallback, CompletionListener, PairConsumer {
   /**
    * Selects the role; it fixes which types the constructors put into primary and secondary, and
    * which branch saveEmojis, getIntent, start and onPostrollLoaded take.
    */
   public int kind;
   /**
    * Untyped first slot, cast back at each use: for example a Handler, a WeakReference to an
    * Activity, RecentEmojis, a Context, an Intent, a Uri, a File or an ApiCallback, depending on
    * the role.
    */
   public Object primary;
   /**
    * Untyped second slot that pairs with primary: for example an ExecutorService,
    * SharedPreferences, a picker config, a Bundle, a presenter, an ApiCall or a MapFunction.
    */
   public Object secondary;

   /**
    * General constructor; the caller must pass slot values whose types match the casts made by the
    * methods of that kind.
    */
   public MediaDispatcher(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * The object arguments come in the opposite order to the (int, Object, Object) form: the first
    * goes to secondary, the second to primary, so swapping them breaks every later cast.
    */
   public MediaDispatcher(Object secondary, Object primary, int kind) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * Transcode relay with kind 0: the Handler goes in primary, so each TranscodeListener event
    * below is posted to that Handler's thread, and the listener is kept in secondary.
    */
   public MediaDispatcher(Handler handler, TranscodeListener listener) {
      this(0, handler, listener);
   }

   /**
    * Kind 6 builds the variant-emoji role, with an empty list and the application context; any
    * other kind builds the recent-emoji role. The application context is used so this object does
    * not keep the caller's Activity alive.
    */
   public MediaDispatcher(Context context, int kind) {
      this.kind = kind;
      if (kind != 6) {
         // Starts empty; getRecentEmojis fills it from preferences on demand, whenever it finds no
         // entries.
         this.primary = new RecentEmojis(0);
         this.secondary = context.getApplicationContext().getSharedPreferences("emoji-recent-manager", 0);
      } else {
         this.secondary = new ArrayList(0);
         this.primary = context.getApplicationContext();
      }
   }

   /**
    * Picker role: the Activity is held only weakly, so this object does not keep it alive. Kind 19
    * pairs it with a VideoConfig and any other kind with an ImageConfig, which decides whether the
    * video or the image setters below may be called.
    */
   public MediaDispatcher(Activity activity, int kind) {
      this.kind = kind;
      if (kind != 19) {
         this.primary = new WeakReference(activity);
         this.secondary = new ImageConfig();
      } else {
         this.primary = new WeakReference(activity);
         this.secondary = new VideoConfig();
      }
   }

   /**
    * uCrop role (kind 16): the input and output Uris go into an extras Bundle under the keys
    * UCropActivity reads; setAspectRatio adds to the same Bundle, and getIntent attaches it to the
    * Intent in primary.
    */
   public MediaDispatcher(Uri inputUri, Uri outputUri) {
      this.kind = 16;
      this.primary = new Intent();
      Bundle extras = new Bundle();
      this.secondary = extras;
      extras.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
      ((Bundle)this.secondary).putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
   }

   public MediaDispatcher(Application application) {
      this.kind = 4;
      this.primary = new HashSet();
      this.secondary = application;
   }

   /**
    * Delegates to the single-Uri constructor, so the kind argument has no effect and kind becomes
    * 3.
    */
   public MediaDispatcher(Uri source, int kind) {
      this(source);
   }

   /**
    * Crop-image role (kind 3): the source Uri plus default CropOptions, which getIntent validates
    * and wraps for CropImageActivity.
    */
   public MediaDispatcher(Uri source) {
      this.kind = 3;
      this.primary = source;
      this.secondary = new CropOptions();
   }

   public MediaDispatcher(WebRequest request, WebResponse response) {
      this(2, request, response);
   }

   /**
    * Returns true only for the status codes listed below, and only when neither the response's
    * Cache-Control nor the request's carries no-store; every other code returns false. Example:
    * 200 with no directives gives true, while 500 goes straight to default and gives false.
    */
   public static boolean isCacheable(HttpRequest request, HttpResult response) {
      int code = response.code;
      boolean cacheable = false;
      switch(code) {
      case 302:
      case 307:
         // Temporary redirects are only cacheable with explicit caching headers.
         if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
            return false;
         }
      // A 302 or 307 that passed the header check above falls through to here and is judged like
      // the other listed codes.
      case 300:
      case 301:
      case 308:
      case 404:
      case 405:
      case 200:
      case 203:
      case 204:
      case 410:
      case 414:
      case 501:
         if (response.cacheControl().noStore) {
            return false;
         }

         CachePolicy cached = request.cacheControl;
         CachePolicy policy = cached;
         // Parses the request's headers once and stores the policy on the request, so later checks
         // reuse it.
         if (cached == null) {
            policy = CachePolicy.parse(request.headers);
            request.cacheControl = policy;
         }

         if (!policy.noStore) {
            cacheable = true;
         }
      // Reached both by fall-through and by unlisted codes; for the latter, cacheable is still
      // false.
      default:
         return cacheable;
      }
   }

   /**
    * Same rules as isCacheable for the WebResponse and WebRequest types, including storing the
    * parsed policy on the request.
    */
   public static boolean isCacheableResponse(WebResponse response, WebRequest request) {
      int code = response.code;
      boolean cacheable = false;
      switch(code) {
      case 302:
      case 307:
         // Temporary redirects are only cacheable with explicit caching headers.
         if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
            return false;
         }
      case 300:
      case 301:
      case 308:
      case 404:
      case 405:
      case 200:
      case 203:
      case 204:
      case 410:
      case 414:
      case 501:
         if (response.cacheControl().noStore) {
            return false;
         }

         WebCachePolicy cached = request.cacheControl;
         WebCachePolicy policy = cached;
         if (cached == null) {
            policy = WebCachePolicy.parse(request.headers);
            request.cacheControl = policy;
         }

         if (!policy.noStore) {
            cacheable = true;
         }
      default:
         return cacheable;
      }
   }

   /**
    * Applies the size held in primary to the loaded placement and saves it through the repository
    * of the AdLoadManager in secondary. Nothing is written unless the placement is non-null, e()
    * returns true, i is 1 and the current size differs from the new one.
    */
   @Override
   public final void onLoaded(Object result) {
      j_2 placement = (j_2)result;
      if (placement != null && placement.e()) {
         if (placement.i == 1) {
            AdConfig.AdSize currentSize = placement.a();
            AdConfig.AdSize size = (AdConfig.AdSize)this.primary;
            // Saving only on a change avoids a repository write each time the same size is loaded
            // again.
            if (currentSize != size) {
               placement.j = size;
               ((AdLoadManager)this.secondary).repository.save(placement, null, false);
            }
         }
      }
   }

   /**
    * Pair step for building a map: the key comes from the MapFunction in secondary and the value
    * from the one in primary, both applied to the same item; a repeated key overwrites the earlier
    * value.
    */
   @Override
   public final void accept(Object map, Object item) {
      ((Map)map).put(((MapFunction)this.secondary).apply(item), ((MapFunction)this.primary).apply(item));
   }

   /**
    * Sets the reported flag in the PreferencesStore held in primary only when the response
    * succeeds; an unsuccessful response leaves the flag as it was.
    */
   @Override
   public final void onApiResponse(NetworkResponse response) {
      if (response.isSuccessful()) {
         ((PreferencesStore)this.primary).put("reported", true);
         ((PreferencesStore)this.primary).apply();
         Log.d(Vungle.TAG, "Saving reported state to shared preferences");
      }

   }

   /**
    * The ad callbacks below share one pattern: a null primary drops the event; otherwise the
    * event, tagged with a numeric code, runs as a task on the ExecutorService in secondary instead
    * of on the caller's thread.
    */
   @Override
   public final void creativeId(String id) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new AdCallbackTask(this, id, 0));
      }

   }

   /**
    * Moves the follow-up work onto the shared background executor instead of running it on the
    * completing thread.
    */
   @Override
   public final void onComplete() {
      SdkExecutors.backgroundExecutor.execute(new TaskRunner(this, 24));
   }

   /**
    * API failures are ignored by this object.
    */
   @Override
   public final void onApiFailure(Throwable error) {
   }

   @Override
   public final void onAdClick(String id) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new AdCallbackTask(this, id, 3));
      }

   }

   @Override
   public final void onAdEnd(String id) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new AdCallbackTask(this, id, 2));
      }

   }

   /**
    * The completed and clicked flags travel inside the task so they reach the executor thread with
    * the id.
    */
   @Override
   public final void onAdEnd(String id, boolean completed, boolean clicked) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new AdEndTask(this, id, completed, clicked));
      }

   }

   /**
    * Uses a CallbackJob because the event carries a placement id as well as the string id.
    */
   @Override
   public final void onAdError(PlacementId placementId, String id) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new CallbackJob(28, this, placementId, id));
      }

   }

   @Override
   public final void onAdLeftApplication(String id) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new AdCallbackTask(this, id, 4));
      }

   }

   @Override
   public final void onAdLoaded(PlacementId placementId, j_2 placement, com.vungle.warren.model.d_2 advertisement) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new DeferredTask(this, placementId, placement, advertisement, 8));
      }

   }

   @Override
   public final void onAdRequestFailed(AdError error, PlacementId placementId, String id) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new DeferredTask(this, error, placementId, id, 7));
      }

   }

   @Override
   public final void onAdRewarded(String id) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new AdCallbackTask(this, id, 5));
      }

   }

   @Override
   public final void onAdStart(String id) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new AdCallbackTask(this, id, 1));
      }

   }

   @Override
   public final void onAdViewed(String id) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new AdCallbackTask(this, id, 6));
      }

   }

   /**
    * Exceptions reported through this overload are ignored.
    */
   @Override
   public final void onError(Exception error) {
   }

   @Override
   public final void onError(String id, AdError error) {
      if (this.primary != null) {
         ((ExecutorService)this.secondary).execute(new AdTask(0, this, id, error));
      }

   }

   /**
    * Forwards the I/O failure to the ApiCallback in primary; anything the callback throws is
    * logged, so it never propagates to the caller of onFailure.
    */
   @Override
   public final void onFailure(RequestCall call, IOException error) {
      try {
         ((ApiCallback)this.primary).onApiFailure(error);
      } catch (Throwable callbackError) {
         Log.w("e", "Error on executing callback", callbackError);
      }

   }

   /**
    * Parses the raw result with the converter of the ApiCall in secondary, then reports either the
    * parsed response or the parse error to the ApiCallback in primary, never both.
    */
   @Override
   public final void onResponse(RequestCall call, HttpResult httpResult) {
      NetworkResponse response;
      try {
         response = ApiCall.parseResponse(httpResult, ((ApiCall)this.secondary).converter);
      } catch (Throwable parseError) {
         try {
            ((ApiCallback)this.primary).onApiFailure(parseError);
         } catch (Throwable callbackError) {
            Log.w("e", "Error on executing callback", callbackError);
         }
         // Stops after the parse error is reported, so onApiResponse is not called without a
         // response.
         return;
      }

      try {
         ((ApiCallback)this.primary).onApiResponse(response);
      } catch (Throwable callbackError) {
         Log.w("e", "Error on excuting callback", callbackError);
      }

   }

   /**
    * Each transcode event is posted to the Handler in primary, so it is delivered on that
    * Handler's thread in posting order.
    */
   @Override
   public final void onTranscodeCanceled() {
      ((Handler)this.primary).post(new TaskRunner(this, 15));
   }

   @Override
   public final void onTranscodeCompleted(int status) {
      ((Handler)this.primary).post(new CompletionTask(status, 3, this));
   }

   @Override
   public final void onTranscodeFailed(Throwable error) {
      ((Handler)this.primary).post(new MultiTaskRunnable(this, error, 13));
   }

   /**
    * Each progress update posts its own message, so frequent updates each queue a separate task.
    */
   @Override
   public final void onTranscodeProgress(double progress) {
      ((Handler)this.primary).post(new ProgressNotifier(this, progress));
   }

   /**
    * Returns the recent emojis ordered by RecentEmojis.comparator, reloading them from the
    * recent-emojis preference whenever the in-memory list is empty. The stored format, written by
    * saveEmojis, is unicode;timestamp entries joined by ~. An entry is skipped if it does not
    * split into exactly two parts, names an emoji unknown to EmojiManager, or its emoji length
    * differs from the stored text; a non-numeric timestamp throws NumberFormatException.
    */
   public final ArrayList getRecentEmojis() {
      if (((RecentEmojis)this.primary).entries.size() == 0) {
         String saved = ((SharedPreferences)this.secondary).getString("recent-emojis", "");
         if (saved.length() > 0) {
            StringTokenizer tokenizer = new StringTokenizer(saved, "~");
            // Replaces the empty list with one sized to the number of stored entries.
            this.primary = new RecentEmojis(tokenizer.countTokens());

            while(tokenizer.hasMoreTokens()) {
               String token = tokenizer.nextToken();
               String[] parts = token.split(";");
               if (parts.length == 2) {
                  EmojiManager manager = EmojiManager.getInstance();
                  String unicode = parts[0];
                  manager.verifyInstalled();
                  Emoji emoji = (Emoji)manager.emojiMap.get(unicode.toString());
                  if (emoji != null) {
                     // Example: the entry X;42 splits into X and 42, and X is added with timestamp
                     // 42 only if its emoji's length equals the stored text's length.
                     if (emoji.getLength() == parts[0].length()) {
                        long timestamp = Long.parseLong(parts[1]);
                        ((RecentEmojis)this.primary).add(emoji, timestamp);
                     }
                  }
               }
            }
         } else {
            // With nothing stored the list stays empty, so the next call reads preferences again.
            this.primary = new RecentEmojis(0);
         }
      }

      RecentEmojis recent = (RecentEmojis)this.primary;
      // Sorts in place, so the order held in primary changes too, and saveEmojis writes it that
      // way.
      Collections.sort(recent.entries, RecentEmojis.comparator);
      ArrayList emojis = new ArrayList(recent.entries.size());
      Iterator iterator = recent.entries.iterator();

      while(iterator.hasNext()) {
         emojis.add(((RecentEmojiEntry)iterator.next()).emoji);
      }

      return emojis;
   }

   /**
    * Returns false when the path equals a directory listed in primary or lies beneath one, and
    * true otherwise, including when the list is empty. The prefix check adds a separator, so /a/bc
    * is not inside /a/b. File.equals compares path text, so a relative and an absolute form of the
    * same directory do not match.
    */
   public final boolean isOutsideExcludedDirs(String path) {
      File file = new File(path);
      Iterator iterator = ((List)this.primary).iterator();
      File excluded;

      do {
         if (!iterator.hasNext()) {
            return true;
         }

         excluded = new File((String)iterator.next());
         if (excluded.equals(file)) {
            return false;
         }
      } while(!file.getPath().startsWith(excluded.getPath() + File.separator));

      return false;
   }

   /**
    * Kind 5 writes the recent list to recent-emojis, for example A at 10 and B at 20 as A;10~B;20;
    * an empty recent list writes nothing and leaves the stored value as it was. Any other kind
    * writes the variant list in secondary to variant-emojis as unicodes joined by ~, or removes
    * that key when the list is empty.
    */
   public final void saveEmojis() {
      int mode = this.kind;
      int index = 0;
      String value;
      StringBuilder builder;
      switch(mode) {
      case 5:
         if (((RecentEmojis)this.primary).entries.size() > 0) {
            // Initial capacity assumes about five characters per entry; the builder grows past
            // that as needed.
            builder = new StringBuilder(((RecentEmojis)this.primary).entries.size() * 5);

            for(index = 0; index < ((RecentEmojis)this.primary).entries.size(); ++index) {
               RecentEmojiEntry entry = (RecentEmojiEntry)((RecentEmojis)this.primary).entries.get(index);
               builder.append(entry.emoji.getUnicode());
               builder.append(";");
               builder.append(entry.timestamp);
               builder.append("~");
            }

            // Drops the ~ after the last entry; the size check above guarantees there is at least
            // one.
            builder.setLength(builder.length() - 1);
            value = builder.toString();
            ((SharedPreferences)this.secondary).edit().putString("recent-emojis", value).apply();
         }
         break;
      default:
         if (((List)this.secondary).size() > 0) {
            builder = new StringBuilder(((List)this.secondary).size() * 5);

            for(int position = 0; position < ((List)this.secondary).size(); ++position) {
               builder.append(((Emoji)((List)this.secondary).get(position)).getUnicode());
               builder.append("~");
            }

            builder.setLength(builder.length() - 1);
            value = builder.toString();
            ((Context)this.primary).getSharedPreferences("variant-emoji-manager", 0).edit().putString("variant-emojis", value).apply();
         } else {
            ((Context)this.primary).getSharedPreferences("variant-emoji-manager", 0).edit().remove("variant-emojis").apply();
         }
      }
   }

   /**
    * Sets the folder only when EnumOrdinals.ordinal(1) is 0. If the weakly held Activity has been
    * collected, getActivity returns null and this throws NullPointerException.
    */
   public final void setImageDirectory() {
      if (EnumOrdinals.ordinal(1) == 0) {
         ((ImageConfig)this.secondary).directory = this.getActivity().getExternalCacheDir() + "/mediapicker/images/";
      }
   }

   public final void setVideoDirectory() {
      if (EnumOrdinals.ordinal(1) == 0) {
         ((VideoConfig)this.secondary).directory = this.getActivity().getExternalCacheDir() + "/mediapicker/videos/";
      }
   }

   /**
    * Returns the Activity still weakly held in primary, or null once it has been garbage
    * collected.
    */
   public final Activity getActivity() {
      switch(this.kind) {
      case 18:
         return (Activity)((WeakReference)this.primary).get();
      default:
         return (Activity)((WeakReference)this.primary).get();
      }
   }

   /**
    * Kind 3 validates the options and builds a fresh Intent for CropImageActivity, with the source
    * and options inside a nested bundle. Any other kind reuses the Intent in primary, points it at
    * UCropActivity and copies the extras in, so repeated calls return the same Intent object.
    */
   public final Intent getIntent(Context context) {
      switch(this.kind) {
      case 3: {
         ((CropOptions)this.secondary).validate();
         Intent intent = new Intent();
         intent.setClass(context, CropImageActivity.class);
         Bundle bundle = new Bundle();
         bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", (Uri)this.primary);
         bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", (CropOptions)this.secondary);
         intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
         return intent;
      }
      default: {
         ((Intent)this.primary).setClass(context, UCropActivity.class);
         ((Intent)this.primary).putExtras((Bundle)this.secondary);
         return (Intent)this.primary;
      }
      }
   }

   /**
    * Needs the ImageConfig role; on a video-role object the cast throws.
    */
   public final void setDefaultImageSize() {
      ImageConfig config = (ImageConfig)this.secondary;
      config.reqHeight = 600;
      config.reqWidth = 600;
   }

   /**
    * Launches the crop screen for a result, with request code 203 for kind 3 and 69 otherwise, so
    * the result is delivered to the activity under that code.
    */
   public final void start(Activity activity) {
      switch(this.kind) {
      case 3:
         ((CropOptions)this.secondary).validate();
         activity.startActivityForResult(this.getIntent(activity), 203);
         return;
      default:
         activity.startActivityForResult(this.getIntent(activity), 69);
         return;
      }
   }

   /**
    * Same request codes, but the result is delivered to the fragment; the context is only used to
    * build the Intent.
    */
   public final void start(Context context, Fragment fragment) {
      switch(this.kind) {
      case 3:
         fragment.startActivityForResult(this.getIntent(context), 203);
         return;
      default:
         fragment.startActivityForResult(this.getIntent(context), 69);
         return;
      }
   }

   public final void onPostrollLoaded(boolean success) {
      switch(this.kind) {
      case 14:
         if (success) {
            ((LocalAdPresenter)this.secondary).adView.loadUrl("file://" + ((File)this.primary).getPath());
            LocalAdPresenter presenter = (LocalAdPresenter)this.secondary;
            presenter.analytics.ping(presenter.advertisement.getEventUrls("postroll_view"));
            ((LocalAdPresenter)this.secondary).postrollShown = true;
         } else {
            ((LocalAdPresenter)this.secondary).reportAction(27);
            ((LocalAdPresenter)this.secondary).reportAction(10);
            AdLogger.error(LocalAdPresenter.class.getSimpleName() + "#playPost", "Error Rendering Postroll");
            ((LocalAdPresenter)this.secondary).closeView();
         }
         return;
      default:
         if (!success) {
            WebAdPresenter presenter = (WebAdPresenter)this.secondary;
            presenter.reportAction(27);
            ((WebAdPresenter)this.secondary).reportAction(10);
            ((WebAdPresenter)this.secondary).adView.close();
         } else {
            ((WebAdPresenter)this.secondary).adView.loadUrl("file://" + ((File)this.primary).getPath());
            WebAdPresenter presenter = (WebAdPresenter)this.secondary;
            // Reloads the advertisement by id; the report's g is set from the stored ad's S0 and
            // saved only when both the stored ad and the report exist.
            com.vungle.warren.model.d_2 storedAd = (com.vungle.warren.model.d_2)presenter.repository.load(com.vungle.warren.model.d_2.class, presenter.advertisement.getId()).get();
            if (storedAd != null) {
               com.vungle.warren.model.l_2 report = presenter.report;
               if (report != null) {
                  report.g = !storedAd.S0;
                  presenter.repository.save(report, presenter.saveCallback, true);
               }
            }
         }
         return;
      }
   }

   /**
    * Writes into the same extras Bundle, so it takes effect only if called before getIntent copies
    * the Bundle into the Intent.
    */
   public final void setAspectRatio(float x, float y) {
      ((Bundle)this.secondary).putFloat("com.yalantis.ucrop.AspectRatioX", x);
      ((Bundle)this.secondary).putFloat("com.yalantis.ucrop.AspectRatioY", y);
   }
}
