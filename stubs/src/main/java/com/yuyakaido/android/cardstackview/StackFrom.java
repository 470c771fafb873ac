// Stands in for card-stack-view's StackFrom: which way the cards behind the top one show.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None,
    Top,
    Bottom
}
