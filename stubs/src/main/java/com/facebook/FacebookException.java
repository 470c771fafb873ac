// Stand-in for the Facebook SDK (com.facebook), which is not served.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
