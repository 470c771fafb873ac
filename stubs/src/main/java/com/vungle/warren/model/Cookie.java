// Stand-in for Vungle's cookie (com.vungle.warren.model), Vungle not being served: a named set of
// stored values, b; c(value, key) sets one.
package com.vungle.warren.model;

import java.util.HashMap;
import java.util.Map;

import storage.AdStorage;

public class Cookie implements AdStorage.Entry {
    private final String identifier;
    public final Map<String, Object> b = new HashMap<>();

    public Cookie(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getId() {
        return identifier;
    }

    public void c(Object value, String key) {
        b.put(key, value);
    }
}
