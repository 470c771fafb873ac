/*
 * Groups an agent's id, status, country, name and phone as plain strings. The fields are public,
 * so code can read or write them directly and skip the accessors. The getters and setters only
 * copy values in and out without any checks, and every field starts as null.
 */
package com.brimelio.english.Model;

public class AgentModel {

    public String Agent_id;
    public String Agent_status;
    public String Agent_country;
    public String Agent_name;
    public String Agent_phone;


    public String getAgent_country() {
        return Agent_country;
    }

    public void setAgent_country(String agent_country) {
        Agent_country = agent_country;
    }

    public String getAgent_id() {
        return Agent_id;
    }

    public void setAgent_id(String agent_id) {
        Agent_id = agent_id;
    }

    public String getAgent_status() {
        return Agent_status;
    }

    public void setAgent_status(String agent_status) {
        Agent_status = agent_status;
    }

    public String getAgent_name() {
        return Agent_name;
    }

    public void setAgent_name(String agent_name) {
        Agent_name = agent_name;
    }

    public String getAgent_phone() {
        return Agent_phone;
    }

    public void setAgent_phone(String agent_phone) {
        Agent_phone = agent_phone;
    }
}
