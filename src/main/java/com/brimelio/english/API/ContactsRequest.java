package com.brimelio.english.API;

import com.brimelio.english.Model.ContactModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * JSON body of the user_contacts action: the signed-in user and the phone's contacts.
 */
public class ContactsRequest {
    @SerializedName("username")
    private String username;
    @SerializedName("token")
    private String token;
    @SerializedName("contacts")
    private ArrayList<ContactModel> contacts;

    public ContactsRequest(String username, String token, ArrayList<ContactModel> contacts) {
        this.username = username;
        this.token = token;
        this.contacts = contacts;
    }
}
