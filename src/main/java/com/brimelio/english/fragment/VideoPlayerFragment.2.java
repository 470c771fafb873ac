package com.brimelio.english.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.karumi.dexter.listener.DexterError;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoPlayerDetailsAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.FileDownloadListener;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.ResponseUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import callbacks.FragmentCallbacks;
import billing.BillingClient;
import billing.BillingClientImpl;
import billing.BillingResponseCode;
import billing.BillingResult;
import billing.BillingUpdateListener;
import billing.BuyIntentParams;
import billing.BundleTask;
import billing.SkuDetailsParams;
import billing.SkuDetailsQueryTask;
import billing.SkuDetailsResponseListener;
import billing.SkuWrapper;
import billing.TaskCallable;
import purchase.OldPurchaseInfo;
import results.BillingResultBuilder;
import permissions.PermissionResult;
import app.camera.ProductDetailsParamsBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for a video and its comments. It edits comments and replies, likes comments, picks
 * images from the gallery, records the storage permission result and starts an in-app purchase
 * through the billing client.
 */
public class VideoPlayerFragment extends Fragment implements BillingUpdateListener, FragmentCallbacks,
       VideoPlayerDetailsAdapter.Listener, VideoCommentAdapter.OnCommentPost, VideoSubCommentAdapter.OnSubCommentPost, FileDownloadListener, ProgressRequestBody.UploadCallbacks {

    /**
     * initiatePurchase casts this to BillingClientImpl, so it must hold that implementation.
     */
    private BillingClient billingClient;
    private boolean isStoragePermissionAllow = false;
    public VideoResponseModel.DataVideo videoData;
    public Context context;
    public int SELECT_FILE;

     /**
      * Static and shared by every instance. It must hold user data before any API call here,
      * because each call reads the username and token from it.
      */
     public static SharedPrefrences prefrences;
    public TextView tvCount ,tvComment;
    public ImageView dot;
    /**
     * Each call returns a new editor on the private "MyPref" file, and the caller must apply or
     * commit it. The fragment must be attached, since getActivity() is used.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return preferences.edit();
    }





    /**
     * Shows the progress bar, then sends the edited text. The bar is hidden on every response and
     * on failure.
     */
    private void editComment(String videoId, String commentId , String comment) {
        ((BaseActivity) getActivity()).showProgressbar();
        Log.d("editComment", videoId + commentId);

        Call<CommentPostResponse> call = APIClient.getClient(getActivity())
                .create(ApiInterface.class)
                .editComments(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        videoId,
                        commentId,
                        comment);

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    CommentPostResponse commentPostResponse = (CommentPostResponse) ResponseUtils.logAndGetBody(response, "videoSlide editComment");
                    // Only success == 1 counts as an edit. Any other value skips the refresh and
                    // the toast.
                    if (commentPostResponse.getSuccess() == 1) {
                        Log.e("videoSlide editComment", response.body().getMsg());

                        ResponseUtils.showToast(VideoPlayerFragment.this, "Reply edited", 1);
                                // The refresh reuses tvCount, dot, tvComment and videoData, so
                                // these fields must already be set.
                                getCommentsApi(videoId, tvCount, dot, tvComment, videoData);
                    }
                }
                ((BaseActivity) getActivity()).hideProgressBar();


            }

            @Override
            public void onFailure(@NonNull Call<CommentPostResponse> call, @NonNull Throwable t) {
                ((BaseActivity) getActivity()).hideProgressBar();
                Log.e("VideoFrag editComment", t.getMessage());
            }
        });
    }

    /**
     * Uses the same editComments endpoint as top-level comments, with the reply's own id.
     * main_comment_id only selects which reply thread is reloaded afterwards. The progress calls
     * cast context, so context must be a BaseActivity.
     */
    private void editSubComment(String videoId, String commentId , String comment , String main_comment_id , Dialog dialog) {
        ((BaseActivity)context).showProgressbar();
        Log.d("editSubComment", videoId + commentId);

        Call<CommentPostResponse> call = APIClient.getClient(getActivity())
                .create(ApiInterface.class)
                .editComments(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        videoId,
                        commentId,
                        comment);

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    CommentPostResponse commentPostResponse = (CommentPostResponse) ResponseUtils.logAndGetBody(response,
                            "videoslide editSubCom");
                    if (commentPostResponse.getSuccess() == 1) {
                        Log.e("videoslide editSubCom", response.body().getMsg());

                        ResponseUtils.showToast(VideoPlayerFragment.this, "Reply edited", 1);

                        // The dialog closes only on a successful edit, so after a failure it stays
                        // open with the text intact.
                        dialog.dismiss();
                        getSubCommentApi(videoId, main_comment_id);

                    }
                }
                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(@NonNull Call<CommentPostResponse> call, @NonNull Throwable t) {
                ((BaseActivity) context).hideProgressBar();
                Log.e("videoslide editSubCom", t.getMessage());
            }
        });
    }

    /**
     * An alpha animation from 1.0 to 1.0 with fillAfter replaces any earlier dimming animation and
     * leaves the button fully opaque.
     */
    private void enableButton(Button btn) {
        btn.setEnabled(true);
        final Animation enableAnimation = new AlphaAnimation(1.0f, 1.0f);
        enableAnimation.setFillAfter(true);
        btn.startAnimation(enableAnimation);
    }

    /**
     * The picked image comes back with request code SELECT_FILE. That field is 0 until something
     * assigns it.
     */
    private void galleryIntent()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"),SELECT_FILE);
    }


    /**
     * Queries details for one in-app SKU, then builds the buy bundle from the first result and
     * opens the payment screen. Invalid builder arguments throw. Service and capability problems
     * are reported through reportResult or shown as a toast instead.
     */
    private void initiatePurchase() {

        List<String> skuList = new ArrayList<>();
        skuList.add("test");
        List<String> skuarraylist = new ArrayList<String>(skuList);
        BillingClient client = this.billingClient;

        SkuDetailsParams params = new SkuDetailsParams();
        params.skuType = "inapp";
        params.skuList = skuarraylist;

        SkuDetailsResponseListener listener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // Response code 0 means the query succeeded.
                if (billingResult.responseCode == 0) {
                    if (list != null && list.size() > 0) {
                        // Builds the purchase request for the first SKU found
                        ProductDetailsParamsBuilder flowBuilder = new ProductDetailsParamsBuilder();
                        // Only the first returned SKU is bought, even if the query returned more.
                        SkuDetails skuDetails = list.get(0);
                        ArrayList selectedSkus = new ArrayList<>();
                        selectedSkus.add(skuDetails);
                        flowBuilder.skuDetailsList = selectedSkus;
                        // One SKU was just added, so hasSkuDetails is true here. The checks below
                        // still reject a builder that also carries product params.
                        boolean hasSkuDetails = !selectedSkus.isEmpty();
                        List productParams = (List) flowBuilder.productDetailsParamsList;
                        boolean hasProductParams = productParams != null && !productParams.isEmpty();
                        if (!hasSkuDetails && !hasProductParams) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        if (hasSkuDetails && hasProductParams) {
                            throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
                        }
                        if (!hasSkuDetails) {
                            android.support.v4.media.c_2.B(((List) flowBuilder.productDetailsParamsList).get(0));
                            if (((List) flowBuilder.productDetailsParamsList).size() > 0) {
                                android.support.v4.media.c_2.B(((List) flowBuilder.productDetailsParamsList).get(0));
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            throw null;
                        }
                        if (((ArrayList) flowBuilder.skuDetailsList).contains(null)) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                        // The same-type and same-package loops run only when more than one SKU is
                        // selected, so with the single SKU above they are skipped.
                        // "play_pass_subs" SKUs are exempt from both matches.
                        if (((ArrayList) flowBuilder.skuDetailsList).size() > 1) {
                            SkuDetails firstSku = (SkuDetails) ((ArrayList) flowBuilder.skuDetailsList).get(0);
                            String firstType = firstSku.getType();
                            List typeSkus = (ArrayList) flowBuilder.skuDetailsList;
                            int typeCount = typeSkus.size();
                            for (int index = 0; index < typeCount; index++) {
                                SkuDetails otherSku = (SkuDetails) typeSkus.get(index);
                                if (!firstType.equals("play_pass_subs") && !otherSku.getType().equals("play_pass_subs")
                                        && !firstType.equals(otherSku.getType())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            String firstPackage = firstSku.b.t("packageName");
                            List packageSkus = (ArrayList) flowBuilder.skuDetailsList;
                            int packageCount = packageSkus.size();
                            for (int index = 0; index < packageCount; index++) {
                                SkuDetails otherSku = (SkuDetails) packageSkus.get(index);
                                if (!firstType.equals("play_pass_subs") && !otherSku.getType().equals("play_pass_subs")
                                        && !firstPackage.equals(otherSku.b.t("packageName"))) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }

                        BuyIntentParams buyParams = new BuyIntentParams();
                        boolean hasPackageName;
                        if (hasSkuDetails && !((SkuDetails) ((ArrayList) flowBuilder.skuDetailsList).get(0)).b.t("packageName").isEmpty()) {
                            hasPackageName = true;
                        } else {
                            if (hasProductParams) {
                                android.support.v4.media.c_2.B(((List) flowBuilder.productDetailsParamsList).get(0));
                                throw null;
                            }
                            hasPackageName = false;
                        }
                        buyParams.hasSkuPackageName = hasPackageName;
                        buyParams.accountId = (String) flowBuilder.accountId;
                        buyParams.profileId = (String) flowBuilder.profileId;
                        // Its fields are read directly below, so subscriptionUpdate must be
                        // non-null when this runs.
                        OldPurchaseInfo oldPurchase = (OldPurchaseInfo) flowBuilder.subscriptionUpdate;
                        boolean hasOldPurchase;
                        // The second operand is always empty, so hasOldPurchase is true exactly
                        // when purchaseToken is non-empty.
                        if (TextUtils.isEmpty((String) oldPurchase.purchaseToken) && TextUtils.isEmpty(null)) {
                            hasOldPurchase = false;
                        } else {
                            hasOldPurchase = true;
                        }
                        // No external transaction id is passed, so this is false. The "not both"
                        // check never throws, and the next check throws unless oldPurchaseOptional
                        // is set or a purchase token exists.
                        boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                        if (hasOldPurchase && hasExternalTransaction) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        if (!oldPurchase.oldPurchaseOptional && !hasOldPurchase && !hasExternalTransaction) {
                            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                        }
                        BillingResultBuilder subscriptionUpdate = new BillingResultBuilder();
                        subscriptionUpdate.message = (String) oldPurchase.purchaseToken;
                        subscriptionUpdate.code = oldPurchase.prorationMode;
                        buyParams.subscriptionUpdate = subscriptionUpdate;
                        ArrayList chosenSkus = (ArrayList) flowBuilder.skuDetailsList;
                        // Copies the list, so later changes to the builder's list do not reach
                        // buyParams.
                        buyParams.skuDetailsList = chosenSkus != null ? new ArrayList<>(chosenSkus) : new ArrayList<>();
                        buyParams.offerPersonalized = flowBuilder.offerPersonalized;
                        List chosenProducts = (List) flowBuilder.productDetailsParamsList;
                        buyParams.productDetailsParamsList = chosenProducts != null ? zzu.zzk(chosenProducts) : zzu.zzl();

                        //Launch the billing flow
                        BillingClient activeClient = VideoPlayerFragment.this.billingClient;
                        Activity activity = VideoPlayerFragment.this.getActivity();
                        BillingClientImpl purchaseClient = (BillingClientImpl) activeClient;
                        // A disconnected client reports SERVICE_DISCONNECTED, and no purchase is
                        // attempted.
                        if (!purchaseClient.isReady()) {
                            purchaseClient.reportResult(BillingResponseCode.SERVICE_DISCONNECTED);
                        } else {
                            ArrayList purchaseSkus = new ArrayList<>();
                            purchaseSkus.addAll(buyParams.skuDetailsList);
                            List productList = buyParams.productDetailsParamsList;
                            SkuDetails purchaseSku = (SkuDetails) zzz.zza(purchaseSkus, null);
                            android.support.v4.media.c_2.B(zzz.zza(productList, null));
                            String productId = purchaseSku.b.t("productId");
                            String skuType = purchaseSku.getType();
                            // The capability checks run in this order, and the first failing one
                            // reports its own code and stops the purchase.
                            if (skuType.equals("subs") && !purchaseClient.subscriptionsSupported) {
                                zzb.zzo("BillingClient", "Current client doesn't support subscriptions.");
                                purchaseClient.reportResult(BillingResponseCode.SUBSCRIPTIONS_NOT_SUPPORTED);
                            } else if ((buyParams.accountId != null || buyParams.profileId != null
                                    || buyParams.subscriptionUpdate.code != 0 || buyParams.hasSkuPackageName
                                    || buyParams.offerPersonalized)
                                    && !purchaseClient.buyIntentExtraParamsSupported) {
                                zzb.zzo("BillingClient", "Current client doesn't support extra params for buy intent.");
                                purchaseClient.reportResult(BillingResponseCode.EXTRA_PARAMS_NOT_SUPPORTED);
                            } else if (purchaseSkus.size() > 1 && !purchaseClient.multiItemPurchaseSupported) {
                                zzb.zzo("BillingClient", "Current client doesn't support multi-item purchases.");
                                purchaseClient.reportResult(BillingResponseCode.MULTI_ITEM_NOT_SUPPORTED);
                            } else if (!productList.isEmpty() && !purchaseClient.productDetailsSupported) {
                                zzb.zzo("BillingClient",
                                        "Current client doesn't support purchases with ProductDetails.");
                                purchaseClient.reportResult(BillingResponseCode.PRODUCT_DETAILS_NOT_SUPPORTED);
                            } else {
                                Future future;
                                // Without extra-params support, only the product id and type are
                                // sent, and the bundle built above is skipped.
                                if (purchaseClient.buyIntentExtraParamsSupported) {
                                    Bundle bundle = zzb.zzf(buyParams, purchaseClient.iabV9Supported,
                                            purchaseClient.bundleOptionEnabled, purchaseClient.bundleExtraOptionEnabled,
                                            purchaseClient.libraryVersion);
                                    if (!purchaseSkus.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        boolean hasOfferIdTokens = false;
                                        boolean hasOfferIds = false;
                                        boolean hasOfferTypes = false;
                                        boolean hasSerializedDocIds = false;
                                        // Each offer list is kept parallel to purchaseSkus, with
                                        // one entry per SKU even when the value is empty or zero,
                                        // so index i in every list matches SKU i. A list is put
                                        // into the bundle only if at least one entry is non-empty
                                        // or non-zero. skuDetailsTokens is not parallel: empty
                                        // tokens are skipped.
                                        for (SkuDetails sku : (ArrayList<SkuDetails>) purchaseSkus) {
                                            if (!sku.b.t("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(sku.b.t("skuDetailsToken"));
                                            }
                                            String offerIdToken = sku.b.t("offerIdToken");
                                            // Falls back to the "offer_id_token" key when
                                            // "offerIdToken" is empty.
                                            if (offerIdToken.isEmpty()) {
                                                offerIdToken = sku.b.t("offer_id_token");
                                            }
                                            String offerId = sku.b.t("offer_id");
                                            int offerType = sku.b.p("offer_type");
                                            String serializedDocId = sku.b.t("serializedDocid");
                                            offerIdTokens.add(offerIdToken);
                                            hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferIds |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(Integer.valueOf(offerType));
                                            hasOfferTypes |= offerType != 0;
                                            hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                                            serializedDocIds.add(serializedDocId);
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (hasOfferIdTokens) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferIds) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferTypes) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocIds) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        // The first SKU is the primary item; only indexes 1..n-1
                                        // go into the additional lists. With 3 SKUs, each
                                        // additional list holds 2 entries.
                                        if (purchaseSkus.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(purchaseSkus.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseSkus.size() - 1);
                                            for (int index = 1; index < purchaseSkus.size(); index++) {
                                                additionalSkus.add(((SkuDetails) purchaseSkus.get(index)).b.t("productId"));
                                                additionalSkuTypes.add(((SkuDetails) purchaseSkus.get(index)).getType());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        if (productList.size() > 0) {
                                            android.support.v4.media.c_2.B(productList.get(0));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // A bundle carrying an offer-id-token list needs
                                    // offerIdTokenSupported. Otherwise the code is reported and
                                    // nothing is sent.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !purchaseClient.offerIdTokenSupported) {
                                        purchaseClient.reportResult(BillingResponseCode.OFFER_TOKEN_NOT_SUPPORTED);
                                        return;
                                    }
                                    boolean hasSkuPackage;
                                    if (!TextUtils.isEmpty(purchaseSku.b.t("packageName"))) {
                                        bundle.putString("skuPackageName", purchaseSku.b.t("packageName"));
                                        hasSkuPackage = true;
                                    } else {
                                        hasSkuPackage = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // A proxy package named in the launching activity's intent is
                                    // forwarded along with its version name. If that package is
                                    // not installed, the version is recorded as "package not
                                    // found" and the purchase goes on.
                                    Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        zzb.zzo("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    purchaseClient.applicationContext.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Picks the buy intent API level the connected service supports
                                    int apiVersion = purchaseClient.productDetailsSupported && !productList.isEmpty() ? 17
                                            : purchaseClient.skuPackageNameSupported && hasSkuPackage ? 15
                                            : purchaseClient.iabV9Supported ? 9 : 6;
                                    // Worked example for apiVersion: a client without
                                    // product-details support but with sku-package-name support,
                                    // buying a SKU that carries a package name, gets 15. Drop the
                                    // package name and it falls to 9 if iabV9Supported, else 6.
                                    // The task is given 5000 ms and runs on uiHandler.
                                    future = purchaseClient.runAsync(new BundleTask(purchaseClient, apiVersion, productId, skuType, buyParams, bundle),
                                            5000L, null, purchaseClient.uiHandler);
                                } else {
                                    future = purchaseClient.runAsync(new TaskCallable(1, purchaseClient, productId, skuType),
                                            5000L, null, purchaseClient.uiHandler);
                                }
                                try {
                                    // Waits at most 5000 ms for the buy bundle. A timeout or
                                    // cancellation reports SERVICE_TIMEOUT; any other exception
                                    // reports SERVICE_DISCONNECTED. Both return without starting
                                    // any activity.
                                    Bundle buyResult = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = zzb.zzb(buyResult, "BillingClient");
                                    String debugMessage = zzb.zzk(buyResult, "BillingClient");
                                    // A non-zero response code is reported with its debug message,
                                    // and the payment screen is not opened.
                                    if (responseCode != 0) {
                                        zzb.zzo("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingResultBuilder resultBuilder = BillingResult.newBuilder();
                                        resultBuilder.code = responseCode;
                                        resultBuilder.message = debugMessage;
                                        purchaseClient.reportResult(resultBuilder.build());
                                        return;
                                    }
                                    //Send user to Google Payment Screen
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    // The BUY_INTENT from the response is handed to
                                    // ProxyBillingActivity to start.
                                    intent.putExtra("BUY_INTENT", (PendingIntent) buyResult.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect",
                                            e);
                                    purchaseClient.reportResult(BillingResponseCode.SERVICE_TIMEOUT);
                                    return;
                                } catch (Exception e) {
                                    zzb.zzp("BillingClient", "Exception while launching billing flow. Try to reconnect",
                                            e);
                                    purchaseClient.reportResult(BillingResponseCode.SERVICE_DISCONNECTED);
                                    return;
                                }
                                BillingResult okResult = BillingResponseCode.OK;
                            }
                        }
                    } else {
                        // A null or empty details list means the SKU was not found.
                        ResponseUtils.showToast(VideoPlayerFragment.this, "Purchase Item not Found", 0);

                    }
                } else {
                    Toast.makeText(getActivity(), " Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
                }
            }
        };

        // A client that is not ready calls the listener at once with SERVICE_DISCONNECTED and a
        // null list. That lands in the error-toast branch above.
        BillingClientImpl clientImpl = (BillingClientImpl) client;
        if (!clientImpl.isReady()) {
            listener.onSkuDetailsResponse(BillingResponseCode.SERVICE_DISCONNECTED, null);
        } else {
            String skuType = params.skuType;
            List skus = params.skuList;
            // An empty SKU type reports EMPTY_SKU_TYPE, and a null list reports EMPTY_SKU_LIST. An
            // empty string inside the list throws instead of reporting.
            if (!TextUtils.isEmpty(skuType)) {
                if (skus != null) {
                    ArrayList wrappedSkus = new ArrayList<>();
                    for (String sku : (List<String>) skus) {
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        wrappedSkus.add(new SkuWrapper(sku));
                    }
                    // The details query is given 30000 ms. If runAsync returns null, the listener
                    // gets SERVICE_DISCONNECTED when connectionState is 0 or 3, and INTERNAL_ERROR
                    // otherwise.
                    if (clientImpl.runAsync(new SkuDetailsQueryTask(clientImpl, skuType, wrappedSkus, listener), 30000L,
                            new androidx.activity.e(listener, 21), clientImpl.getCallbackHandler()) == null) {
                        listener.onSkuDetailsResponse(clientImpl.connectionState != 0 && clientImpl.connectionState != 3
                                ? BillingResponseCode.INTERNAL_ERROR : BillingResponseCode.SERVICE_DISCONNECTED, null);
                    }
                } else {
                    zzb.zzo("BillingClient",
                            "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.");
                    listener.onSkuDetailsResponse(BillingResponseCode.EMPTY_SKU_LIST, null);
                }
            } else {
                zzb.zzo("BillingClient", "Please fix the input params. SKU type can't be empty.");
                listener.onSkuDetailsResponse(BillingResponseCode.EMPTY_SKU_TYPE, null);
            }
        }
    }

    /**
     * Both permission handlers only ever set the flag to true, so a denial leaves the previous
     * value unchanged.
     */
    private void onPermissionResultSdk30(PermissionResult permissionResult) throws Exception {
        if (permissionResult.granted) isStoragePermissionAllow=true;
    }

    private void onPermissionResultLegacy(PermissionResult permissionResult) throws Exception
    {
        if (permissionResult.granted) isStoragePermissionAllow=true;
    }

    private void onStoragePermissionError(DexterError dexterError)
    {
        ResponseUtils.showToast(VideoPlayerFragment.this, "Error occurred! ", Toast.LENGTH_SHORT);
    }

    /**
     * The dialog is cancelled before the settings screen opens.
     */
    private void onSettingsDialogPositive(DialogInterface dialog, int which) {
        dialog.cancel();
        openSettings();
    }

    /**
     * Sends the stored user's username and token, then the username and token passed in, then the
     * comment id. A status of 1 shows the server's message as a toast.
     */
    private void likeDislikeComment(String username, String token, String cmt_id, int action) {
        Log.e("Jonas", username + "     " + token + "       " + cmt_id);
            ((BaseActivity) getActivity()).showProgressbar();
            Log.d("likeDislikeComment", username + token);

            Call<CommentLikeDislikeResponse> call = APIClient.getClient(getActivity())
                    .create(ApiInterface.class)
                    .likeDislikeComment(prefrences.getUserData().getUsername(),
                            prefrences.getUserData().getToken(),
                            username,
                            token,
                            cmt_id);

            call.enqueue(new Callback<CommentLikeDislikeResponse>() {
                @Override
                public void onResponse(@NonNull Call<CommentLikeDislikeResponse> call, @NonNull Response<CommentLikeDislikeResponse> response) {
                    if (response.isSuccessful()) {
                        // This response reports its result through getStatus, not getSuccess.
                        CommentLikeDislikeResponse commentLikeDislikeResponse = (CommentLikeDislikeResponse) ResponseUtils.logAndGetBody(response, "VideoDetailSlideActivit");
                        if (commentLikeDislikeResponse.getStatus() == 1) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    ((BaseActivity) getActivity()).hideProgressBar();
                }

                @Override
                public void onFailure(@NonNull Call<CommentLikeDislikeResponse> call, @NonNull Throwable t) {
                    ((BaseActivity) getActivity()).hideProgressBar();
                    Log.e("VideoDetailSlideActivit", t.getMessage());
                }
            });
        }

}
