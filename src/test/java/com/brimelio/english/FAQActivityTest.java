/*
 * Launches FAQActivity as alice, waits for the question list, then types into the search box and
 * checks that the list narrows. Questions are counted as the visible texts that end in "?", which
 * leaves answers out: three questions show before the search and one after.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The FAQ page that the home menu opens, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    @Test
    public void listsTheQuestionsAndFiltersThemByTheTypedText() {
        FAQActivity faq = AppRunner.launch(FAQActivity.class, new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class));
        View list = faq.findViewById(R.id.recyclerData);
        List<String> shown = AppRunner.visibleTexts(list);
        // Polls up to 50 rounds of 100 ms until this question appears, which marks the list as
        // loaded.
        for (int i = 0; i < 50 && !shown.contains("How do I find travel buddies?"); i++) {
            AppRunner.idle(100);
            shown = AppRunner.visibleTexts(list);
        }
        assertEquals(String.valueOf(shown), 3, shown.stream().filter(t -> t.endsWith("?")).count());

        ((EditText) faq.findViewById(R.id.edtSearch)).setText("cancel");
        // Gives the search field's listener time to filter before the list is read again.
        AppRunner.idle(300);

        shown = AppRunner.visibleTexts(list);
        // The match is shown as its question followed by its answer, so the first two texts are
        // the pair.
        assertEquals(List.of("Can I cancel a booking?", "Yes, up to 48 hours before the start date."),
                shown.subList(0, 2));
        assertEquals(1, shown.stream().filter(t -> t.endsWith("?")).count());
    }
}
