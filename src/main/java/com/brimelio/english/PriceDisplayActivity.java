/*
 * Shows three currency choices in a list and reports the tapped one through a static Session
 * callback, then closes. The "position" extra from the launching intent is parsed to an int,
 * stored in every row model and handed back on click along with the tapped row index. onCreate
 * inflates the layout first, then initComponent binds views, builds the rows and attaches the
 * adapter and back button.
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

public class PriceDisplayActivity extends BaseActivity implements FeelingAdapter.BlogListener {

    private ListView list;
    private FeelingAdapter adapter;
    private ImageView ivBack;
    private String positionComing;
    /**
     * Index of the last tapped row, set just before the result is sent.
     */
    private int mPosition;
    public PriceDisplayActivity() {
    }

    @Override
    public void initComponent() {
        // Must hold a decimal integer string: a missing extra or text such as "abc" makes each
        // Integer.parseInt below throw NumberFormatException, so the screen fails while being
        // created.
        positionComing = getIntent().getStringExtra("position");
        ivBack = (ImageView) findViewById(R.id.iv_back);
        list = (ListView) findViewById(R.id.listview);
        // Only the US Dollar row is built with true; all three carry the same parsed position.
        arraylist.add(new FeelingModel("US Dollar", true, Integer.parseInt(positionComing)));
        arraylist.add(new FeelingModel("Renminbi Chinese Yuan", false, Integer.parseInt(positionComing)));
        arraylist.add(new FeelingModel("Australian Dollar", false, Integer.parseInt(positionComing)));
        adapter = new FeelingAdapter(this, arraylist);
        list.setAdapter(adapter);
        // Row clicks from the adapter arrive in onClick below.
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
    public void onClick(FeelingModel feelingModel, int position, int positioncomng) {
        mPosition = position;
        finish();
        Session.getFeelingInterfaceInterface(feelingModel.getMood(), mPosition, positioncomng);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_display);
        initComponent();
        initData();
        initClickListner();
    };


    //Back button closes the screen
    private void populdateUI() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Initialised at construction, so it exists before onCreate calls initComponent.
     */
    public ArrayList<FeelingModel> arraylist = new ArrayList<>();
}
