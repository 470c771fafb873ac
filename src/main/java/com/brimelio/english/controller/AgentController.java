/*
 * Keeps one AgentList in a lazily created shared instance; setData replaces the stored list and
 * getData hands the same reference back to every caller.
 */
package com.brimelio.english.controller;

import com.brimelio.english.Model.AgentList;

public class AgentController {
    private static AgentController instance = null;
    private AgentList agentList;

    public static AgentController get() {
        if (instance == null) {
            instance = new AgentController();
        }
        return instance;
    }

    /**
     * Returns null until some caller has run setData.
     */
    public AgentList getData(){
        return agentList;
    }

    public void setData(AgentList agentList) {
        this.agentList = agentList;
    }
}
