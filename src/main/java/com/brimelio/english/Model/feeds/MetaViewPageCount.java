/*
 * Holds two paging integers, size and page_num, behind plain getters and setters; both are 0 until
 * set.
 */
package com.brimelio.english.Model.feeds;

public class MetaViewPageCount {
    private int size;
    private int page_num;

    public int getPage_num() {
        return page_num;
    }

    public int getSize() {
        return size;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
