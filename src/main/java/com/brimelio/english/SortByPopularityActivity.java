/*
 * Shows six fixed sort choices and passes the one the user taps back through Session. onCreate
 * sets the layout and then calls initComponent, which finds the views, fills arraylist, wraps it
 * in a FeelingAdapter and registers this activity as the adapter's listener, so a row tap arrives
 * in onClick. onClick closes the screen and forwards the choice's mood with both positions. The
 * back icon only closes the screen.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.brimelio.english.Adapter.FeelingAdapter;
import com.brimelio.english.Model.FeelingModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.Session;

import java.util.ArrayList;

public class SortByPopularityActivity extends BaseActivity implements FeelingAdapter.BlogListener {
    /**
     * Stays 0 until onClick assigns it, so every choice built in initComponent receives 0 as its
     * position.
     */
    private int mPosition;
    public ArrayList<FeelingModel> arraylist = new ArrayList<>();
    private ImageView ivBack;
    private ListView list;
    private FeelingAdapter adapter;

    @Override
    public void initComponent() {
        ivBack = findViewById(R.id.iv_back);
        list = findViewById(R.id.listview);
        // Only this first choice is created with true; the other five get false.
        arraylist.add(new FeelingModel("Popularity:high to low", true, mPosition));
        arraylist.add(new FeelingModel("Popularity:low to high", false, mPosition));
        arraylist.add(new FeelingModel("Price:low to high", false, mPosition));
        arraylist.add(new FeelingModel("Price:high to low", false, mPosition));
        arraylist.add(new FeelingModel("Duration:short to long", false, mPosition));
        arraylist.add(new FeelingModel("Duration:long to short", false, mPosition));
        adapter = new FeelingAdapter(this, arraylist);
        list.setAdapter(adapter);
        adapter.addListener(this);
        populdateUI();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initClickListner() {
    }

    @Override
    public void onClick(FeelingModel feeling, int mPosition, int position) {
        this.mPosition = mPosition;
        finish();
        Session.getFeelingInterfaceInterface(feeling.getMood(), mPosition, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initComponent, whose findViewById calls need this layout; without it the
        // views are null and list.setAdapter throws.
        setContentView(R.layout.activity_sort_by_popularity);
        initComponent();
        initData();
        initClickListner();
    }

    private void populdateUI() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SortByPopularityActivity.this.finish();
            }
        });
    }
}
