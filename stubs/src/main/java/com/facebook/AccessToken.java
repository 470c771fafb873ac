// Stands in for the Facebook SDK's AccessToken (com.facebook), which is not served: getToken() is
// the token. getCurrentAccessToken() is the current access token and setCurrentAccessToken(token)
// replaces it (null logs out); they are kept in memory, as the SDK's AccessTokenManager keeps them.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    @Override
    public String toString() {
        return "{AccessToken token:" + (token == null ? "null" : "ACCESS_TOKEN_REMOVED") + "}";
    }
}
