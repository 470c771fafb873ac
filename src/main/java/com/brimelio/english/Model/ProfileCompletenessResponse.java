package com.brimelio.english.Model;

import ee.b_2;

public class ProfileCompletenessResponse
{
    @b_2("msg")
    private String msg;

    /**
     * The completion value is text and must be parsed before numeric use. The field is spelled
     * profilCompleted while the key is profile_completed.
     */
    @b_2("profile_completed")
    private String profilCompleted;

    public String getMsg() {
        return this.msg;
    }

    public String getProfilCompleted() {
        return this.profilCompleted;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProfilCompleted(String profilCompleted) {
        this.profilCompleted = profilCompleted;
    }

}
