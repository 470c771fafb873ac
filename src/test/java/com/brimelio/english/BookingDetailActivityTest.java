/*
 * Each test signs alice in against a fresh backend and reaches the booking screen as a user would.
 * It opens TourDetailActivity3 with tourid 1, waits until the booking code reads BALI5, then
 * follows the view-detail button to the next activity. waitFor polls the screens' TextViews
 * instead of sleeping a fixed time. One test checks prices on the booking and payment screens and
 * the ACTION_VIEW intent the pay button starts; the other taps dislike and checks which icon
 * carries a background tint.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Booking a tour by its code, signed in as alice: tour details, the booking's prices, payment. */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs the looper until done holds (at most about 10 s): answers come later on a loaded machine. */
    private static void waitFor(BooleanSupplier done) {
        // Stops at the first true result; after 100 rounds it returns quietly, leaving the
        // caller's assertion to report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppRunner.idle(100);
        }
    }

    /** The booking screen of tour 1 (BALI5), opened from the tour as a tour-like notification opens the tour. */
    private static Activity openBookingOfBali5() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TourDetailActivity3.class);
        intent.putExtra("tourid", "1");
        TourDetailActivity3 tour = AppRunner.launch(TourDetailActivity3.class, intent);
        // Waiting for BALI5 means the tour's answer has arrived before the button is pressed.
        waitFor(() -> text(tour, R.id.tv_bookingCode).equals("BALI5"));
        tour.findViewById(R.id.btn_viewDetail).performClick();
        Activity booking = AppRunner.follow(tour, 5000);
        // The total carries the label Total only once the booking's prices are shown; follow has
        // already idled about 1.5 s.
        waitFor(() -> text(booking, R.id.tv_totalCost).startsWith("Total"));
        return booking;
    }

    @Test
    public void theBookingCodeShowsItsPricesAndLeadsToPayment() throws Exception {
        Activity booking = openBookingOfBali5();
        assertTrue(booking instanceof BookingDetailActivity);
        assertEquals("BALI5", text(booking, R.id.tv_bookingCode));
        // 450.00 and 10% tax.
        assertEquals("Total495.00", text(booking, R.id.tv_totalCost));
        assertTrue(AppRunner.visibleTexts(booking.getWindow().getDecorView()).contains("Bali Island Hopping"));

        booking.findViewById(R.id.lout_payment).performClick();
        Activity payment = AppRunner.follow(booking, 5000);
        assertTrue(payment instanceof MakePaymentActivity);
        assertEquals("Total495.00", text(payment, R.id.tv_totalCost));
        // The tax is 45.00, 10% of 450.00, and the total 450.00 + 45.00 = 495.00 is carried over
        // unchanged from the booking screen.
        assertEquals("Total45.00", text(payment, R.id.tv_tax));

        payment.findViewById(R.id.lout_pay).performClick();
        Intent pay = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // Pay leaves the app: it views the backend's confirm-payment page for id 1, marked as
        // coming from the app.
        assertTrue(pay.getDataString(), pay.getDataString().endsWith("/confirm-payment/1?device=app"));
    }

    @Test
    public void dislikingTheTourHighlightsTheDislikeIcon() throws Exception {
        Activity booking = openBookingOfBali5();

        booking.findViewById(R.id.lout_dislike).performClick();
        // The count reads 1 only after the backend has answered; the further 500 ms lets the icons
        // redraw.
        waitFor(() -> text(booking, R.id.tv_dislike).equals("1"));
        AppRunner.idle(500);
        // alice liked the tour before; the reloaded detail marks the dislike only.
        assertNotNull(((ImageView) booking.findViewById(R.id.iv_dislike)).getBackgroundTintList());
        // getBackgroundTintList is null when no tint was set on the view.
        assertNull(((ImageView) booking.findViewById(R.id.iv_like)).getBackgroundTintList());
    }
}
