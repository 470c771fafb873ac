// Stand-in for Vungle's advertisement (com.vungle.warren.model), Vungle not being served: an ad
// held for a placement, with its event id and its play configuration v0.
package com.vungle.warren.model;

import com.vungle.warren.AdConfig;

import storage.AdStorage;
import java.util.Map;

public class Advertisement implements AdStorage.Entry {
    private final String identifier;
    public final String placementId;
    public final String eventId;
    public final AdConfig v0 = new AdConfig();
    public String closeUrl;

    public Advertisement(String identifier, String placementId, String eventId) {
        this.identifier = identifier;
        this.placementId = placementId;
        this.eventId = eventId;
    }

    @Override
    public String getId() {
        return identifier;
    }

    // Made and called by app.tasks4.MultiTaskRunnable; nothing runs them.
    public Advertisement(com.google.gson.JsonObject json) {
        this(null, null, null);
    }

    public AdConfig a() {
        return null;
    }

    public int b() {
        return 0;
    }

    public String c() {
        return null;
    }

    public Map<String, String> g() {
        return null;
    }

    public int h() {
        return 0;
    }

    public String i() {
        return null;
    }

    public void k(Object metadata) {
    }

    public void l(long loadTime) {
    }
}
