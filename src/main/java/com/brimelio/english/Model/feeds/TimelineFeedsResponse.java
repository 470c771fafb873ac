/*
 * Groups a list of DataItem entries with a MetaViewPageCount and an int success value, each read
 * and written through plain accessors with no checks.
 */
package com.brimelio.english.Model.feeds;

import java.util.List;

public class TimelineFeedsResponse {
    private List<DataItem> data;
    private MetaViewPageCount meta;
    private int success;

    /**
     * Returns the stored list as is, or null if it was never set.
     */
    public List<DataItem> getData() {
        return data;
    }

    public MetaViewPageCount getMeta() {
        return meta;
    }

    public int getSuccess() {
        return success;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public void setMeta(MetaViewPageCount meta) {
        this.meta = meta;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
