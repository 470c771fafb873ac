/*
 * Callback that hands one ListModle to the implementer.
 */
package com.brimelio.english.utils;

import com.brimelio.english.Model.travelFriendsModel.ListModle;

public interface UpdateSwipeInterface {
    void updateSwipeBottom(ListModle model);
}
