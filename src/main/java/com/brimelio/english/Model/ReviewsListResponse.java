package com.brimelio.english.Model;

/**
 * Reply of the reviews list; no caller reads it.
 */
public class ReviewsListResponse {
}
