/*
 * A single no-argument callback; implementers define what liked-update means.
 */
package com.brimelio.english.utils;

public interface UpdateLikedToursInterface {
    void updateLiked();

}
