// Stand-in for one of Vungle's stored models under its minified name
// (com.vungle.warren.model.f_2); the tree only clears them all, and none is ever stored here.
package com.vungle.warren.model;

public final class f_2 {
    private f_2() {
    }
}
