// Stand-in for Vungle's advertisement under its minified name (com.vungle.warren.model.d_2); S0
// tells whether its play has been completed.
package com.vungle.warren.model;

public class d_2 extends Advertisement {
    public boolean S0;

    public d_2(String identifier, String placementId, String eventId) {
        super(identifier, placementId, eventId);
    }
}
