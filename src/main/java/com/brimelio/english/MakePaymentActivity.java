/*
 * Shows a booking's price breakdown and sends the user to a web page to pay for the tour. onCreate
 * first copies the "grandTotal" list and "tourID" from the launching intent into fields, then
 * binds the views and fills them from the first GrandTotal entry only. The pay button builds its
 * URL from tourID when clicked, and the back icon returns to the previous screen.
 */
package com.brimelio.english;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.english.Model.BookingCodeDetailRes;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;

public class MakePaymentActivity extends BaseActivity {


    public TextView mBtnPay;
    public ImageView imgBack;
    public TextView tv_totalCost,tv_discount,tv_totalCostAfterDiscount,tv_tax,tv_netCost;
    public String tourID;

    public ArrayList<BookingCodeDetailRes.GrandTotal> grandTotal =  new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment);

        // Must run before initwidget, which reads grandTotal to fill the price texts.
        collectBundleData();
        initwidget();

    }

    private void collectBundleData()
    {
        // If the extra is absent this sets grandTotal to null, replacing the empty list from the
        // field initialiser, which is why the display code checks for null as well as empty.
        grandTotal =  (ArrayList<BookingCodeDetailRes.GrandTotal>) getIntent().getSerializableExtra("grandTotal");
        tourID =  getIntent().getStringExtra("tourID");
    }

    private void initwidget() {
        mBtnPay = findViewById(R.id.lout_pay);
        imgBack = findViewById(R.id.imgBack);
        tv_totalCost = findViewById(R.id.tv_totalCost);
        tv_discount = findViewById(R.id.tv_discount);
        tv_totalCostAfterDiscount = findViewById(R.id.tv_totalCostAfterDiscount);
        tv_tax = findViewById(R.id.tv_tax);
        tv_netCost = findViewById(R.id.tv_netCost);

            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });


        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tourID is read at click time and becomes a path segment followed by a device=app
                // query; ACTION_VIEW lets the system choose an app, such as a browser, to open it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tripsite.example/English/confirm-payment/"+tourID+"?device=app"));
                startActivity(browserIntent);
            }
        });

        if (grandTotal != null && !grandTotal.isEmpty())
        {
            // Only index 0 is shown; each text is that entry's getName() value followed by the
            // matching amount, and the leading "" turns the whole expression into a String.
            tv_totalCost.setText(""+grandTotal.get(0).getName()+grandTotal.get(0).getTotalPrice());
            tv_discount.setText(""+grandTotal.get(0).getName()+grandTotal.get(0).getDiscount());
            tv_totalCostAfterDiscount.setText(""+grandTotal.get(0).getName()+grandTotal.get(0).getAfterDiscount());
            tv_tax.setText(""+grandTotal.get(0).getName()+grandTotal.get(0).getTax());
            tv_netCost.setText(""+grandTotal.get(0).getName()+grandTotal.get(0).getNetPrice());
        }

    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    @Override
    public void initComponent()
    {

    }

    @Override
    public void initData()
    {

    }

    @Override
    public void initClickListner()
    {

    }
}
