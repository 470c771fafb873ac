/*
 * A single no-argument callback; implementers define the timeline refresh.
 */
package com.brimelio.english.utils;

public interface UpdateMyTimeLine {
    void updateMyTimeLine();

}
