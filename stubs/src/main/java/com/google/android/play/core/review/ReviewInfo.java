// Stand-in for Play Core's in-app review (com.google.android.play.core.review), which stays off
// the class path: the token of one review request.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
