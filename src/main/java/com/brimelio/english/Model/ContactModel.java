/*
 * Builds one contact for sending. The constructor is the only way to set its fields, and Gson
 * writes them under the annotated keys, for example phoneNumber as "phone_number".
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One phone contact, as sent to action=user_contacts.
 */
public class ContactModel {

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("name")
    private String name;

    /**
     * Sent as "contact_id"; the id stays a string.
     */
    @SerializedName("contact_id")
    private String contactID;

    public ContactModel(String phoneNumber, String name, String contactID) {
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.contactID = contactID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getContactID() {
        return contactID;
    }
}
