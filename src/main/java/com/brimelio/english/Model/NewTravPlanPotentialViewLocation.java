package com.brimelio.english.Model;

import ee.b_2;

import java.util.List;

public class NewTravPlanPotentialViewLocation {

    /**
     * Bound to the key "data" although the field is named list. It stays null until set.
     */
    @b_2("data")
    public List<DataListPotentialView> list;

    @b_2("msg")
    public String msg;

    public List<DataListPotentialView> getList() {
        return this.list;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setList(List<DataListPotentialView> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
