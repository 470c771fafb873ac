// Stand-in for Vungle's advertisement (com.vungle.warren.model), Vungle not being served: an ad
// held for a placement, with its event id and its play configuration v0.
package com.vungle.warren.model;

import com.vungle.warren.AdConfig;

import storage.AdStorage;

public class Advertisement implements AdStorage.Entry {
    private final String identifier;
    public final String placementId;
    public final String eventId;
    public final AdConfig v0 = new AdConfig();

    public Advertisement(String identifier, String placementId, String eventId) {
        this.identifier = identifier;
        this.placementId = placementId;
        this.eventId = eventId;
    }

    @Override
    public String getId() {
        return identifier;
    }
}
