/*
 * Tests the wallet history screen against the backend started by AppRunner, signed in as alice.
 * One test checks the rows drawn from a successful fetch. The other stops the server before launch
 * and expects an error toast. Both start the backend and sign in before launching, since the
 * screen asks for its history as it opens.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The wallet history (TransactionHistoryActivity), signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryActivityTest {

    @Test
    public void theHistoryListsTheBackendsTransactions() throws Exception {
        AppRunner.backend();
        // A second client on the same application context reads the same history the screen gets,
        // so the expected time need not be fixed in the test.
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
        // As the community drawer's Transactions entry starts it.
        Activity history = AppRunner.launch(TransactionHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryActivity.class));
        List<String> texts = AppRunner.visibleTexts(history.getWindow().getDecorView());
        // Rows arrive after launch. This reads the texts up to 50 more times, idling 100 between
        // reads, and stops at the first non-empty read.
        for (int i = 0; i < 50 && texts.isEmpty(); i++) {
            AppRunner.idle(100);
            texts = AppRunner.visibleTexts(history.getWindow().getDecorView());
        }

        // The expected time is whatever the backend returns for the first transaction, so the
        // screen must show it exactly as received.
        String time = api.TransactionHistoryAPI("alice", "tok-alice").execute().body().getTransactions().get(0).getTime();
        // Whole-list equality in this order (title, amount, type, time) also proves that no other
        // row or label text is visible.
        assertEquals(Arrays.asList("Welcome coins", "120", "credit", time), texts);
    }

    @Test
    public void aHistoryThatCannotBeFetchedSaysSo() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        // The backend goes away before the screen asks for the history.
        AppRunner.server.stop();
        AppRunner.launch(TransactionHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryActivity.class));
        // getTextOfLatestToast is null until some toast has shown, so the loop waits for any
        // toast, at most 50 idles of 100.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            AppRunner.idle(100);
        }
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
