/*
 * Process-wide privacy flags held in two static AtomicReferences, plus a lazily created singleton
 * that also holds storage. setDisableAdId updates its flag and, when a database is set, clears
 * stored ad records the first time the flag turns on, then persists the new value.
 */
package ads.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import storage.AdStorage;

public final class PrivacyManager {

    public static final AtomicReference coppaStatus = new AtomicReference();
    public static final AtomicReference disableAdId = new AtomicReference();

    public static PrivacyManager instance;
    public ExecutorService executor;
    public AdStorage database;

    public static CoppaStatus getCoppaStatus() {
        AtomicReference ref = coppaStatus;
        if (ref == null || ref.get() == null) {
            return CoppaStatus.COPPA_NOTSET;
        }
        return ((Boolean) ref.get()) ? CoppaStatus.COPPA_ENABLED : (!((Boolean) ref.get()) ? CoppaStatus.COPPA_DISABLED : CoppaStatus.COPPA_NOTSET);
    }

    public final void setDisableAdId(boolean value) {
        disableAdId.set(value);

        // Without a database, only the in-memory flag changes.
        if (database == null) return;

        com.vungle.warren.model.h_2 cookie;
        Boolean bool = null;

        cookie = (com.vungle.warren.model.h_2) database.find(com.vungle.warren.model.h_2.class, "coppa_cookie").get();
        if (cookie != null) {
            bool = (Boolean) cookie.b.get("disable_ad_id");
        }

        // stored entries are cleared when the flag is newly switched on
        if ((bool == null || !bool) && value) {
            database.deleteAll(com.vungle.warren.model.d_2.class);
            database.deleteAll(com.vungle.warren.model.f_2.class);
        }

        com.bumptech.glide.f_2.C(database, "disable_ad_id", value);
    }

    public static PrivacyManager getInstance() {
        if (instance == null) {
            instance = new PrivacyManager();
        }
        return instance;
    }

    public static boolean isAdIdEnabled() {
        AtomicReference ref = disableAdId;
        // An unset flag reports false, so the ad id counts as disabled until setDisableAdId runs.
        if (ref == null || ref.get() == null) {
            return false;
        }
        return !((Boolean) ref.get());
    }
}
