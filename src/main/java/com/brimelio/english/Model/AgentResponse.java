/*
 * Wraps the agent list Gson reads from "agentlist"; the list is null when that key is missing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of action=agent_list.
 */
public class AgentResponse {

    @SerializedName("agentlist")
    private List<AgentList> agentlist;

    public List<AgentList> getAgentlist() {
        return agentlist;
    }
}
