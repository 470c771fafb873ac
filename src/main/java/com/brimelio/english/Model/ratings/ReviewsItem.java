package com.brimelio.english.Model.ratings;

/**
 * One rating of a user.
 */
public class ReviewsItem {
}
