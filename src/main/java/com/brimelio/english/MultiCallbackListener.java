/*
 * Lets a screen register one small object, with the target it should call into, as an RxJava
 * consumer, login error handler, range seekbar listener or cover-post listener. In accept,
 * selectors 0 to 7 deliver HashTagDetailsItems to the same HashTagDetailsActivity handler, while 9
 * and 11 to 13 deliver a permission result to a specific activity. Any selector not named there,
 * such as 8 or 10, falls through to a SplashActivity. Casts happen only when a callback fires, so
 * a wrong pairing shows up then as a ClassCastException.
 */
package com.brimelio.english;

import com.brimelio.english.Adapter.ImgVidAdapter;
import com.brimelio.english.Model.HashTagDetailsItems;
import com.brimelio.english.Session.AppDialogs;

/**
 * One class implements four callback interfaces for many screens. Only accept reads the selector
 * across its range. valueChanged and onResendClick ignore it, and onCoverUpdate only tests for 14. Each
 * instance therefore needs a target that fits the interface it is registered for.
 */
public final class MultiCallbackListener implements io.reactivex.functions.Consumer, AppDialogs.LoginErrorHandler, com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener, ImgVidAdapter.OnCoverPost {
    public final int selector;
    public final Object target;

    public MultiCallbackListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object item) throws Exception {
        // the selector decides which type target holds and how item is cast
        switch (selector) {
            // Selectors 0 to 7 all run the same handler with the same casts, so they behave
            // identically.
            case 0:
                HashTagDetailsActivity.onClickPostsLoaded((HashTagDetailsActivity) target, (HashTagDetailsItems) item);
                break;

            case 1:
                HashTagDetailsActivity.onClickPostsLoaded((HashTagDetailsActivity) target, (HashTagDetailsItems) item);
                break;

            case 2:
                HashTagDetailsActivity.onClickPostsLoaded((HashTagDetailsActivity) target, (HashTagDetailsItems) item);
                break;

            case 3:
                HashTagDetailsActivity.onClickPostsLoaded((HashTagDetailsActivity) target, (HashTagDetailsItems) item);
                break;

            case 4:
                HashTagDetailsActivity.onClickPostsLoaded((HashTagDetailsActivity) target, (HashTagDetailsItems) item);
                break;

            case 5:
                HashTagDetailsActivity.onClickPostsLoaded((HashTagDetailsActivity) target, (HashTagDetailsItems) item);
                break;

            case 6:
                HashTagDetailsActivity.onClickPostsLoaded((HashTagDetailsActivity) target, (HashTagDetailsItems) item);
                break;

            case 7:
                HashTagDetailsActivity.onClickPostsLoaded((HashTagDetailsActivity) target, (HashTagDetailsItems) item);
                break;

            // From here on, item must be a permission result, and each selector names the activity
            // that receives it.
            case 9:
                ((ContactSyncingActivity) target).handlePermissionResult((com.tbruyelle.rxpermissions2.Permission) item);
                break;

            case 11:
                ((InstallationPermissionActivity) target).handlePermissionResult((com.tbruyelle.rxpermissions2.Permission) item);
                break;

            case 12:
                ((LocationAccessActivity) target).handlePermissionResult((com.tbruyelle.rxpermissions2.Permission) item);
                break;

            // Unlike its neighbours, 13 calls onPermissionResult rather than
            // handlePermissionResult.
            case 13:
                ((LocationAccessforTravelActivity) target).onPermissionResult((com.tbruyelle.rxpermissions2.Permission) item);
                break;

            // Reached by 8, 10 and every value outside 0 to 13, so all of these need a
            // SplashActivity target.
            default:
                ((SplashActivity) target).handlePermissionResult((com.tbruyelle.rxpermissions2.Permission) item);
                break;
        }
    }

    /**
     * Both bounds are passed on unconverted as the seekbar's Number values.
     */
    @Override
    public final void valueChanged(Number min, Number max) {
        ((FilterResultActivity) target).onAgeRangeSeekbarChanged(min, max);
    }

    @Override
    public final void onCoverUpdate(Boolean aBoolean) {
        switch (selector) {
            // Only 14 reaches PhotoVideoActivity; every other selector, including those accept
            // uses, expects a PhotoVideoTimelineNativeActivity.
            case 14:
                ((PhotoVideoActivity) target).onCoverUpdate(aBoolean);
                break;

            default:
                ((PhotoVideoTimelineNativeActivity) target).onCoverUpdate(aBoolean);
                break;
        }
    }

    @Override
    public final void onResendClick() {
        // The selector is ignored; target must be a LoginActivity.
        LoginActivity.openOtpVerification((LoginActivity) target);
    }
}
