/*
 * Builds the dialog's view from the order that OrderListController currently holds. Each line
 * pairs a fixed label with one getter's value. The dialog reads no arguments of its own, so the
 * controller must hold the chosen order before the dialog is shown.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brimelio.english.Model.OrderList;
import com.brimelio.english.controller.OrderListController;

/**
 * Shows the figures of the order chosen in MyOrderListActivity (stored in OrderListController):
 * booking code, agent, total price, commission and payment state. Close dismisses it.
 */
public class PagePerformanceDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_page_performance, container, false);
        // Read once when the view is created; later changes to the controller's order do not
        // update an open dialog.
        OrderList order = OrderListController.get().getData();
        // With no order, the text views keep whatever the layout gives them, and only the close
        // button does anything.
        if (order != null) {
            ((TextView) view.findViewById(R.id.tv_performance_booking)).setText("Booking code: " + order.getBookingcode());
            ((TextView) view.findViewById(R.id.tv_performance_agent)).setText("Agent: " + order.getAgentname());
            ((TextView) view.findViewById(R.id.tv_performance_total)).setText("Total price: " + order.getTotalPrice());
            ((TextView) view.findViewById(R.id.tv_performance_commission)).setText("Commission: " + order.getCommission());
            ((TextView) view.findViewById(R.id.tv_performance_payment)).setText("Payment: " + order.getConfirmPayment());
        }
        // The close button is wired whether or not an order was found.
        view.findViewById(R.id.btn_performance_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
