/*
 * Bundles several unrelated background jobs into one Callable, chosen by kind. Kind 0 probes which
 * billing API versions the bound service accepts and reports setup to the connection's listener; 1
 * and 4 trim and may rebuild a disk cache; 2 pings the local proxy; 3 renders a view to a Base64
 * JPEG; any other kind replays a Replayable. The constructors fix kind together with the target
 * that the chosen branch casts, so a mismatched pair fails with ClassCastException only when call
 * runs.
 */
package billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.Callable;

import cache.DiskCache;
import headers.HeaderInjector;
import logs.Logger;
import lrucache.LruDiskCache;
import reactive.Replayable;
import sourceinfo.SourceInfoStorage;
import videocache.ProxyServer;
import videocache.SourceException;
import videocache.UrlSource;

public final class SupportCheckTask implements Callable {

    /**
     * Selects the branch in call, and in cleanup selects which cache type target is cast to.
     */
    public int kind;
    public final Object target;

    public SupportCheckTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public SupportCheckTask(ProxyServer proxyServer) {
        this(proxyServer, 2);
    }

    /**
     * Holds the view weakly so a queued snapshot does not keep it alive; once it is collected,
     * call returns an empty string.
     */
    public SupportCheckTask(View view) {
        kind = 3;
        target = new WeakReference(view);
    }

    /**
     * Kind 1 treats target as a DiskCache; every other kind, including 4, falls to the
     * LruDiskCache branch. Work runs under the cache's own monitor, and a null writer returns
     * without touching the cache. After a rebuild, opCount is reset to 0.
     */
    public final void cleanup() throws IOException {
        switch (kind) {
            case 1:
                synchronized ((DiskCache) this.target) {
                    if (((DiskCache) this.target).writer == null) {
                        return;
                    }
                    ((DiskCache) this.target).trim();
                    if (((DiskCache) this.target).needsRebuild()) {
                        ((DiskCache) this.target).rebuild();
                        ((DiskCache) this.target).opCount = 0;
                    }
                    return;
                }
            default:
                synchronized ((LruDiskCache) this.target) {
                    if (((LruDiskCache) this.target).writer == null) {
                        return;
                    }
                    ((LruDiskCache) this.target).trimToSize();
                    ((LruDiskCache) this.target).trimToCount();
                    if (((LruDiskCache) this.target).needsRebuild()) {
                        ((LruDiskCache) this.target).rebuild();
                        ((LruDiskCache) this.target).opCount = 0;
                    }
                    return;
                }
        }
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                BillingServiceConnection connection = (BillingServiceConnection) target;
                synchronized (connection.lock) {
                }
                Bundle extra = null;
                if (!TextUtils.isEmpty(null)) {
                    extra = Utils.bundleOf("accountName", null);
                }
                int reasonCode = 3;
                try {
                    String packageName = connection.client.context.getPackageName();
                    // Find the highest API version that supports subscriptions; 0 if none does
                    int version = 17;
                    // Example: if only versions 9 and below return 0 for subs, the loop tries 17
                    // down to 9 and stops at 9. If none succeed, version drops below 3 and is set
                    // to 0.
                    while (true) {
                        if (version < 3) {
                            version = 0;
                            break;
                        }
                        if (extra == null) {
                            reasonCode = connection.client.service.zzr(version, packageName, "subs");
                        } else {
                            reasonCode = connection.client.service.zzc(version, packageName, "subs", extra);
                        }
                        if (reasonCode == 0) {
                            break;
                        }
                        version--;
                    }
                    // True only when some version from 3 to 17 returned 0 for subs.
                    connection.client.subscriptionsSupported = version >= 3;
                    if (version < 3) {
                        zzb.zzn("BillingClient", "In-app billing API does not support subscription on this device.");
                    }
                    // Same downward probe for inapp. inAppApiVersion is written only on a success,
                    // so after a full miss it keeps its earlier value.
                    for (int version2 = 17; version2 >= 3; version2--) {
                        if (extra == null) {
                            reasonCode = connection.client.service.zzr(version2, packageName, "inapp");
                        } else {
                            reasonCode = connection.client.service.zzc(version2, packageName, "inapp", extra);
                        }
                        if (reasonCode == 0) {
                            connection.client.inAppApiVersion = version2;
                            break;
                        }
                    }
                    // Each flag is a threshold on the in-app version. For example, 14 sets the
                    // V14, V10, V9 and V6 flags and leaves V15, V16 and V17 false.
                    int version3 = connection.client.inAppApiVersion;
                    connection.client.apiV17Supported = version3 >= 17;
                    connection.client.apiV16Supported = version3 >= 16;
                    connection.client.apiV15Supported = version3 >= 15;
                    connection.client.apiV14Supported = version3 >= 14;
                    connection.client.apiV10Supported = version3 >= 10;
                    connection.client.apiV9Supported = version3 >= 9;
                    connection.client.apiV6Supported = version3 >= 6;
                    if (version3 < 3) {
                        zzb.zzo("BillingClient", "In-app billing API version 3 is not supported on this device.");
                    }
                    // reasonCode now holds the last in-app probe result. The state becomes 2 only
                    // when an in-app version returned 0; otherwise state returns to 0 and the
                    // service reference is cleared.
                    if (reasonCode == 0) {
                        connection.client.connectionState = 2;
                    } else {
                        connection.client.connectionState = 0;
                        connection.client.service = null;
                    }
                } catch (Exception e) {
                    zzb.zzp("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    // Any exception from a service call resets the client the same way as a failed
                    // probe.
                    connection.client.connectionState = 0;
                    connection.client.service = null;
                }
                // Only reasonCode 0 reports OK. Any other value, including the initial 3 when the
                // first call throws, becomes BILLING_UNAVAILABLE.
                if (reasonCode == 0) {
                    connection.notifySetupFinished(BillingResponseCode.OK);
                } else {
                    connection.notifySetupFinished(BillingResponseCode.BILLING_UNAVAILABLE);
                }
                return null;
            case 1:
                cleanup();
                return null;
            case 2:
                ProxyServer server = (ProxyServer) this.target;
                Logger log = ProxyServer.LOG;
                String pingUrl = server.getPingUrl();
                boolean ok = false;
                UrlSource source = new UrlSource(pingUrl, new SourceInfoStorage(), new HeaderInjector());
                try {
                    String str = "ping ok";
                    byte[] expected = str.getBytes();
                    source.open(0);
                    // The buffer is sized to the expected bytes, so only that many are compared:
                    // "ping ok" is 7 bytes, and a response matching them byte for byte gives true.
                    byte[] response = new byte[expected.length];
                    source.read(response);
                    ok = Arrays.equals(expected, response);
                    ProxyServer.LOG.debug("Ping response: `" + new String(response) + "`, pinged? " + ok);
                } catch (SourceException e) {
                    ProxyServer.LOG.error("Error reading ping response", e);
                } finally {
                    source.close();
                }
                return Boolean.valueOf(ok);
            case 3:
                View view = (View) ((WeakReference) this.target).get();
                // A collected view, or one with zero width or height, yields an empty string
                // instead of a bitmap.
                if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                    return "";
                }
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                view.draw(new Canvas(bitmap));
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // RGB_565 uses 2 bytes per pixel and JPEG quality 10 keeps the output small.
                // Base64 flag 2 is NO_WRAP, so the string has no line breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream);
                String encoded = Base64.encodeToString(outputStream.toByteArray(), 2);
                return encoded;
            case 4:
                cleanup();
                return null;

            default:
                // Any kind above 4 expects target to be a Replayable and returns its replay
                // result.
                return ((Replayable) this.target).replay();
        }

    }
}
