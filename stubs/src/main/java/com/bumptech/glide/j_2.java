// Stand-in for Unity Ads' GMA signals store under the minified name the tree gives it
// (com.bumptech.glide.j_2): a(id, value) keeps the request or signal of an ad unit in signals.
package com.bumptech.glide;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class j_2 {
    public final Map signals = new ConcurrentHashMap<>();

    public j_2() {
    }

    public j_2(int kind) {
    }

    public void a(String id, Object value) {
        signals.put(id, value);
    }
}
