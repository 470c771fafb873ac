// Stands in for a minified runnable of the billing client (androidx.activity.e; VideoPlayerFragment)
// that kind picks the work of: 19 and 21 tell an acknowledge or SKU details listener that the
// billing service timed out; any other kind runs a wrapped runnable.
package androidx.activity;

import billing.AcknowledgeListener;
import billing.BillingResponseCode;
import billing.SkuDetailsResponseListener;

public final class e implements Runnable {
    private final Object target;
    private final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ((AcknowledgeListener) target).onAcknowledgePurchaseResponse(BillingResponseCode.SERVICE_TIMEOUT);
                break;
            case 21:
                ((SkuDetailsResponseListener) target).onSkuDetailsResponse(BillingResponseCode.SERVICE_TIMEOUT, null);
                break;
            default:
                if (target instanceof Runnable) {
                    ((Runnable) target).run();
                }
                break;
        }
    }
}
