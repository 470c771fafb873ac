/*
 * Keeps one CustomerList, in the field named agentList, inside a lazily created shared instance;
 * setData overwrites it and getData returns it.
 */
package com.brimelio.english.controller;

import com.brimelio.english.Model.CustomerList;

public class CustomerController {
    private static CustomerController instance = null;
    private CustomerList agentList;

    public static CustomerController get() {
        if (instance == null) {
            instance = new CustomerController();
        }
        return instance;
    }

    /**
     * Returns null before any setData call.
     */
    public CustomerList getData(){
        return agentList;
    }

    public void setData(CustomerList agentList) {
        this.agentList = agentList;
    }
}
