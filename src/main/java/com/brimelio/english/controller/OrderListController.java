/*
 * Holds one OrderList in a lazily created shared instance; setData overwrites the stored list and
 * getData returns it to any caller.
 */
package com.brimelio.english.controller;

import com.brimelio.english.Model.OrderList;

public class OrderListController {
    private static OrderListController instance = null;
    private OrderList orderList;

    public static OrderListController get() {
        if (instance == null) {
            instance = new OrderListController();
        }
        return instance;
    }

    /**
     * Null until setData has run.
     */
    public OrderList getData(){
        return orderList;
    }

    public void setData(OrderList orderList) {
        this.orderList = orderList;
    }
}
