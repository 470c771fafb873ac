/*
 * Wraps a hashtag response holding two lists, one of TopBussHashTagItem and one of TopHashTagItem.
 * With no annotations, Gson matches each list to a JSON key spelled exactly like the field.
 */
package com.brimelio.english.Model.hashtag;

import java.util.List;

public class HashTagResponseView {

    private List<TopBussHashTagItem> top_business_hash_tags;
    private List<TopHashTagItem> top_hash_tags;

    public List<TopBussHashTagItem> getTop_business_hash_tags() {
        return top_business_hash_tags;
    }

    public List<TopHashTagItem> getTop_hash_tags() {
        return top_hash_tags;
    }

    public void setTop_business_hash_tags(List<TopBussHashTagItem> top_business_hash_tags) {
        this.top_business_hash_tags = top_business_hash_tags;
    }

    public void setTop_hash_tags(List<TopHashTagItem> top_hash_tags) {
        this.top_hash_tags = top_hash_tags;
    }
}
