// Stand-in for Vungle's ad report under its minified name (com.vungle.warren.model.l_2): the
// record of one ad play; g tells whether it still counts as incomplete.
package com.vungle.warren.model;

import storage.AdStorage;

public class l_2 implements AdStorage.Entry {
    private final String identifier;
    public boolean g;

    public l_2(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getId() {
        return identifier;
    }
}
