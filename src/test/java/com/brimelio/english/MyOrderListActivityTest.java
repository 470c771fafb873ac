package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My orders: a confirmed booking shows up among alice's orders as paid; carla's pending one does not. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {

    private ApiInterface api;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
    }

    @Test
    public void aConfirmedBookingAppearsInMyOrders() throws Exception {
        // The booking as ConfirmPaymentActivity confirms it (tour_id carries the booking code) once
        // the card payment is through; the card step itself is the billing service's.
        String msg = api.confirmPayment("alice", "tok-alice", "BALI5", "Alice", "Martin", "", "", "Lisbon", "", "",
                "alice@example.com", "", "", "", "", "", "", "", "Alice", "Martin", "", "", "", "", "").execute().body().getMsg();
        assertTrue(msg, msg.equalsIgnoreCase("Payment Confirmed successfully"));

        PaymentConfirmationActivity confirmed = AppRunner.launch(PaymentConfirmationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentConfirmationActivity.class));
        confirmed.findViewById(R.id.btn_info_action).performClick();
        Activity orders = AppRunner.follow(confirmed, 5000);
        assertTrue(orders instanceof MyOrderListActivity);

        RecyclerView list = orders.findViewById(R.id.recycleOrderList);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 2; i++) {
            AppRunner.idle(200);
        }
        // The order she already had, then the new one, paid.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("SGFOOD", AppRunner.visibleTexts(list).get(0));
        list.scrollToPosition(1);
        AppRunner.idle(200);
        List<String> texts = AppRunner.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("BALI5") && texts.get(texts.indexOf("BALI5") + 2).equals("Paid"));
    }

    @Test
    public void aPendingBookingShowsNotPaidYet() throws Exception {
        AppRunner.signIn("carla");
        // As the home menu's orders button starts it.
        MyOrderListActivity orders = AppRunner.launch(MyOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class));
        RecyclerView list = orders.findViewById(R.id.recycleOrderList);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 1; i++) {
            AppRunner.idle(200);
        }
        // Her Ubud booking, not paid yet.
        List<String> texts = AppRunner.visibleTexts(list);
        assertTrue(texts.toString(), texts.get(0).equals("UBUD7") && texts.get(2).equals("Not Paid Yet"));
    }
}
