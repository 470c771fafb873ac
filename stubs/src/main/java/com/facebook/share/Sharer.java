// Stand-in for the Facebook SDK (com.facebook.share), which is not served.
package com.facebook.share;

public interface Sharer {
    final class Result {
        public Result(String postId) {
        }
    }
}
