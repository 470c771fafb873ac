// Stand-in for Vungle's placement (com.vungle.warren.model), Vungle not being served: h is whether
// the placement is valid, i its ad type (1 banner), j its ad size; e() tells whether it takes
// header-bidding markup and a() gives the ad size.
package com.vungle.warren.model;

import com.vungle.warren.AdConfig;

import storage.AdStorage;

public class Placement implements AdStorage.Entry {
    private final String identifier;
    public boolean h;
    public int i;
    // Read and set by app.threading.DeferredTask when it stores placements; nothing else uses them.
    public String a;
    public boolean c;
    public boolean g;
    public long d;
    public int l;
    public AdConfig.AdSize j = AdConfig.AdSize.VUNGLE_DEFAULT;
    private final boolean headerBidding;

    public Placement(String identifier, boolean headerBidding) {
        this.identifier = identifier;
        this.headerBidding = headerBidding;
    }

    @Override
    public String getId() {
        return identifier;
    }

    public boolean e() {
        return headerBidding;
    }

    public AdConfig.AdSize a() {
        return j;
    }

    // Called by app.tasks4.MultiTaskRunnable; nothing runs them.
    public int b() {
        return 0;
    }

    public boolean c() {
        return false;
    }

    public boolean d() {
        return false;
    }

    public void f(long snoozeSeconds) {
    }
}
