// Stand-in for Vungle's cookie under its minified name (com.vungle.warren.model.h_2): a named set
// of stored values, b.
package com.vungle.warren.model;

import java.util.HashMap;
import java.util.Map;

import storage.AdStorage;

public class h_2 implements AdStorage.Entry {
    private final String identifier;
    public final Map<String, Object> b = new HashMap<>();

    public h_2(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getId() {
        return identifier;
    }
}
