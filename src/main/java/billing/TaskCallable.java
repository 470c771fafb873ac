/*
 * Runs one of several background jobs chosen by kind over three untyped slots. Kind 0 acknowledges
 * a purchase and reports to a listener; 1 makes a raw billing-service call; 2 transcodes media and
 * reports completion, failure or cancellation; 3 checks whether an ad can play; any other kind
 * loads a stored object. The two constructors differ only in argument order.
 */
package billing;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzb;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;

import java.util.concurrent.Callable;

import ads.core.ServiceLocator;

import app.media.PickerState;
import app.media.ThreadPoolManager;
import app.media.TranscodeListener;

import callbacks.TaskCallback;
import engine.ValidatingTranscoder;
import validation.ValidatorException;

public final class TaskCallable implements Callable {
    /**
     * Stores the arguments in slot order: obj to first, obj2 to second, obj3 to third.
     */
    public TaskCallable(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object call() throws RemoteException, CloneNotSupportedException, InterruptedException {
        TaskCallable taskCallable;
        String packageName;
        switch (this.kind) {
            case 0:
                taskCallable = this;
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.first;
                AcknowledgeParams acknowledgeParams = (AcknowledgeParams) this.second;
                AcknowledgeListener acknowledgeListener = (AcknowledgeListener) this.third;
                Bundle bundle = null;
                try {
                    // Calls the service with API version 9 and the purchase token, plus a bundle
                    // built from the params and the client's library version.
                    bundle = billingClientImpl.service.zzd(9, billingClientImpl.context.getPackageName(), acknowledgeParams.purchaseToken, zzb.zzc(acknowledgeParams, billingClientImpl.libraryVersion));
                } catch (Exception e) {
                    zzb.zzp("BillingClient", "Error acknowledge purchase!", e);
                    acknowledgeListener.onAcknowledgePurchaseResponse(BillingResponseCode.SERVICE_DISCONNECTED);
                    return null;
                }
                // The response code and debug message are read back out of the returned bundle and
                // packed into a BillingResult for the listener.
                int responseCodeFromBundle = zzb.zzb(bundle, "BillingClient");
                String debugMessage = zzb.zzk(bundle, "BillingClient");
                results.BillingResultBuilder builder = BillingResult.newBuilder();
                builder.responseCode = responseCodeFromBundle;
                builder.debugMessage = debugMessage;
                acknowledgeListener.onAcknowledgePurchaseResponse(builder.build());
                return null;
            case 1:
                BillingClientImpl billingClientImpl2 = (BillingClientImpl) this.first;
                // Returns the service result unchanged, with API version 3 and second and third as
                // strings; a RemoteException reaches the caller.
                return billingClientImpl2.service.zzf(3, billingClientImpl2.context.getPackageName(), (String) this.second, (String) this.third, null);
            case 2:
                taskCallable = this;
                try {
                    ValidatingTranscoder validatingTranscoder = new ValidatingTranscoder(new TaskCallback(taskCallable, 10));
                    validatingTranscoder.transcode((PickerState) taskCallable.second);
                    ((TranscodeListener) taskCallable.first).onTranscodeCompleted(0);
                } catch (ValidatorException unused) {
                    ThreadPoolManager.logger.info("Validator has decided that the input is fine and transcoding is not necessary.");
                    ((TranscodeListener) taskCallable.first).onTranscodeCompleted(1);
                } catch (Throwable th) {
                    // An InterruptedException anywhere in the cause chain counts as cancellation,
                    // for example a RuntimeException wrapping one. The loop stops at a cause equal
                    // to its holder, so a self-referencing cause does not loop forever.
                    boolean z = th instanceof InterruptedException;
                    Throwable th2 = th;
                    // Walk the cause chain to find out whether this was a cancellation
                    while (!z && th2.getCause() != null && !th2.getCause().equals(th2)) {
                        th2 = th2.getCause();
                        if (th2 instanceof InterruptedException) {
                            z = true;
                        }
                    }
                    // A failure that is not a cancellation is logged at level 3, passed to
                    // onTranscodeFailed and rethrown; a RuntimeException differs only in its log
                    // message.
                    if (!z) {
                        if (th instanceof RuntimeException) {
                            ThreadPoolManager.logger.log(3, "Fatal error while transcoding, this might be invalid format or bug in engine or Android.", th);
                            ((TranscodeListener) taskCallable.first).onTranscodeFailed(th);
                            throw th;
                        }
                        ThreadPoolManager.logger.log(3, "Unexpected error while transcoding", th);
                        ((TranscodeListener) taskCallable.first).onTranscodeFailed(th);
                        throw th;
                    }
                    // A cancellation is logged at level 1 with the interrupting cause and is not
                    // rethrown, so call returns null.
                    ThreadPoolManager.logger.log(1, "Transcode canceled.", th2);
                    ((TranscodeListener) taskCallable.first).onTranscodeCanceled();
                }
                return null;
            case 3:
                Context context = (Context) this.first;
                taskCallable = this;
                packageName = (String) taskCallable.second;
                String str = (String) taskCallable.third;
                if (!Vungle.isInitialized()) {
                    Log.e(Vungle.TAG, "Vungle is not initialized");
                    return Boolean.valueOf(false);
                }
                // The id held in packageName and the JSON markup in str together form the
                // PlacementId whose event id selects the advertisement.
                storage.AdStorage adStorage = (storage.AdStorage) ServiceLocator.getInstance(context).getService(storage.AdStorage.class);
                ads.core.PlacementId placementId = new ads.core.PlacementId(packageName, ads.core.AdMarkup.fromJson(str));
                // Blocks on the storage result. A missing placement, or one whose h field is
                // false, returns FALSE.
                Placement placement = (Placement) adStorage.load(Placement.class, packageName).get();
                if (placement != null) {
                    if (!placement.h) {
                        return Boolean.FALSE;
                    }
                    // The advertisement lookup is skipped, giving FALSE, only when placement.e()
                    // is true and the markup has no event id.
                    if (!placement.e() || placementId.getEventId() != null) {
                        Advertisement advertisement = (Advertisement) adStorage.findAdvertisement(packageName, placementId.getEventId()).get();
                        if (advertisement == null) {
                            return Boolean.FALSE;
                        }
                        // canPlayAd is consulted only when placement.i is not 1 and the placement
                        // size is a default size or equals the advertisement's size; every other
                        // case returns FALSE.
                        if (!(placement.i == 1 || !(AdConfig.AdSize.isDefaultAdSize(placement.a()) || placement.a().equals(advertisement.v0.a())))) {
                            return Boolean.valueOf(Vungle.canPlayAd(advertisement));
                        }
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            default:
                // Expects third to hold the AdStorage, second the class and first the id string.
                storage.AdStorage adStorage2 = (storage.AdStorage) this.third;
                return storage.AdStorage.loadSync(adStorage2, (Class) this.second, (String) this.first);
        }
    }

    /**
     * Rotates the arguments: obj goes to third, obj2 to first and obj3 to second. So new
     * TaskCallable(storage, id, cls, 4) fills exactly the slots the default branch reads.
     */
    public TaskCallable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }
}
