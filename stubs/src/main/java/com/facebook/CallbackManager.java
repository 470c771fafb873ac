// Stand-in for the Facebook SDK (com.facebook), which is not served.
package com.facebook;

public interface CallbackManager {
}
