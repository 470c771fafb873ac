/*
 * Declares a callback that passes one TagFriend object to its implementer.
 */
package com.brimelio.english.Session;

import com.brimelio.english.Model.feelingModel.TagFriend;

public interface TagFriendInteface {
    void tagFriend(TagFriend friend);
}
