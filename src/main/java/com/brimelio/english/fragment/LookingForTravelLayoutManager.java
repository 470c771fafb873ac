/*
 * Wraps a standard LinearLayoutManager, passing context, orientation and reverse flag through
 * unchanged, and keeps a final reference to the LookingForTravelFragment it was built for.
 */
package com.brimelio.english.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class LookingForTravelLayoutManager extends LinearLayoutManager
{


    public final LookingForTravelFragment fragment;


    public LookingForTravelLayoutManager(LookingForTravelFragment fragment,Context context, int orientation,boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
        this.fragment = fragment;
    }


}
