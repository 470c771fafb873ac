package com.brimelio.english.Model;

import ee.b_2;

import java.util.ArrayList;

public class LikesListResponse {

    /**
     * The list sits under the "msg" key, not under "list".
     */
    @b_2("msg")
    private ArrayList<LikesListItem> list;

    public ArrayList<LikesListItem> getList() {
        return list;
    }

    public void setList(ArrayList<LikesListItem> list) {
        this.list = list;
    }
}
