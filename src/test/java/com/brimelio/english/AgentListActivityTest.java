/*
 * Launches the agent list signed in as alice and drives its SearchView. A query with no match must
 * empty the list, and a later query must still find Dev Patel.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agent list of the home menu, signed in as alice: searching by name. */
@RunWith(RobolectricTestRunner.class)
public class AgentListActivityTest {

    @Test
    public void eachSearchFiltersTheFullList() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        AgentListActivity agents = AppRunner.launch(AgentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentListActivity.class));
        SearchView search = agents.findViewById(R.id.simpleSearchView);
        RecyclerView list = agents.findViewById(R.id.recycleAgentList);

        search.setQuery("zzz", false);
        // Gives the query listener's filtering 200 ms to reach the adapter.
        AppRunner.idle(200);
        assertEquals(0, list.getAdapter().getItemCount());

        // Had the first search replaced the list with its empty result, this query would find
        // nothing. One row proves that filtering starts from the full list.
        search.setQuery("dev", false);
        AppRunner.idle(200);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppRunner.visibleTexts(list.getChildAt(0)).contains("Dev Patel"));
    }
}
