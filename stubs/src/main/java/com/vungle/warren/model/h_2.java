// Stand-in for Vungle's cookie under its minified name (com.vungle.warren.model.h_2).
package com.vungle.warren.model;

public class h_2 extends Cookie {
    public h_2(String identifier) {
        super(identifier);
    }
}
