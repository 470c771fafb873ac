/*
 * Holds the signed-in user from the reply: ids, names, email, token, country, access, photo and
 * phone. Each is a string read from the key of the same name and exposed only by getters.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the second step of a social login: the signed-in user.
 */
public class LoginSocial {

    @SerializedName("userid")
    private String userid;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("uname")
    private String uname;

    /**
     * The token arrives with the user fields; this class only holds it and stores it nowhere else.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("country")
    private String country;

    /**
     * access is kept as the reply's raw string; no value is checked here.
     */
    @SerializedName("access")
    private String access;

    @SerializedName("photo")
    private String photo;

    @SerializedName("phone")
    private String phone;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getUname() {
        return uname;
    }

    public String getToken() {
        return token;
    }

    public String getCountry() {
        return country;
    }

    public String getAccess() {
        return access;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }
}
