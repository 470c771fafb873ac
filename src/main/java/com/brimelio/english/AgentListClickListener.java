/*
 * One listener class serves four views of the agent list screen: the selector fixed in the
 * constructor picks which static AgentListActivity handler gets the activity and the tapped view.
 */
package com.brimelio.english;

import android.view.View;

/**
 * Shared click listener for the agent list screen: 0 back, 1 the menu dropdown, 2 search by
 * service provider, 3 search by location.
 */
public final class AgentListClickListener implements View.OnClickListener {
    public final int selector;
    public final AgentListActivity activity;

    public AgentListClickListener(AgentListActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                AgentListActivity.performBackClick(activity, v);
                break;
            case 1:
                AgentListActivity.performDropdownClick(activity, v);
                break;
            case 2:
                AgentListActivity.performServiceProviderClick(activity, v);
                break;
            // Every selector other than 0, 1 and 2 lands here, so 3 and any unexpected value both
            // run the location search.
            default:
                AgentListActivity.performLocationClick(activity, v);
                break;
        }
    }
}
