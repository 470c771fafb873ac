// Stand-in for Vungle's advertisement under its minified name (com.vungle.warren.model.d_2).
package com.vungle.warren.model;

public class d_2 extends Advertisement {
    public d_2(String identifier, String placementId, String eventId) {
        super(identifier, placementId, eventId);
    }
}
