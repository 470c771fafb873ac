package com.brimelio.english.Model.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the test-user list for ads.
 */
public class TestUserAdsResponse {

    @SerializedName("accounts")
    private List<AccountsItem> accounts;

    public List<AccountsItem> getAccounts() {
        return accounts;
    }
}
