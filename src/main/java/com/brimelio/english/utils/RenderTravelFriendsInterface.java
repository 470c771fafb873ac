package com.brimelio.english.utils;

import com.brimelio.english.Model.travelFriendsModel.ListModle;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.util.List;

/**
 * Puts TravMatch profiles as cards into a swipe view (Session.getRenderTravelFriendsInterface).
 */
public interface RenderTravelFriendsInterface {
    void renderTravelFriends(List<ListModle> travelFriendsDataList, SwipePlaceHolderView swipeView);
}
