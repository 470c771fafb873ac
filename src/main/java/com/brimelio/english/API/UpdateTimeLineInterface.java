/*
 * Gives a single callback that a caller uses to ask for the timeline to be refreshed.
 */
package com.brimelio.english.API;

public interface UpdateTimeLineInterface
{
    void updateTimeLine();
}
