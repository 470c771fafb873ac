// Stands in for card-stack-view's SwipeableMethod: whether cards leave by code, by drag, or both.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual,
    Automatic,
    Manual,
    None;

    boolean automatic() {
        return this == AutomaticAndManual || this == Automatic;
    }

    boolean manual() {
        return this == AutomaticAndManual || this == Manual;
    }
}
