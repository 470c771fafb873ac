/*
 * Lets the user pick one of four price ranges and type a number of days, then passes both to the
 * Session filter callback and closes. Tapping a range while the days field is empty only shows an
 * error toast and keeps the screen open. The days text is sent as typed, without parsing.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.brimelio.english.Adapter.PriceRangeAdapter;
import com.brimelio.english.Model.FeelingModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.Session;

import java.util.ArrayList;

public class PriceRangeActivity extends BaseActivity implements PriceRangeAdapter.BlogListener {

    private ListView list;
    private PriceRangeAdapter adapter;
    private ImageView ivBack;
    private EditText etDays;

    public PriceRangeActivity() {
    }

    @Override
    public void initComponent() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        list = (ListView) findViewById(R.id.listview);
        etDays = (EditText) findViewById(R.id.et_days);

        // Only the first range is built with true; every row uses 0 as its third value.
        arraylist.add(new FeelingModel("$0 - $500", true, 0));
        arraylist.add(new FeelingModel("$500 - $1000", false,0));
        arraylist.add(new FeelingModel("$1k - $5k", false,0));
        arraylist.add(new FeelingModel("$5k+", false,0));
        // Rows are added before the adapter is built, so the list shows all four on first draw.
        adapter = new PriceRangeAdapter(this, arraylist);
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
    public void onClick(FeelingModel feelingModel) {
        // TextUtils.isEmpty only tests for null or zero length, so a days value of " " passes and
        // is sent on.
        if(TextUtils.isEmpty(etDays.getText().toString())){
            appDialogs.setErrorToast("Days is Required!!!");
        }else {
            // The callback runs before finish(), with the days text first and the model's mood
            // value second.
            Session.getUpdateFilterInterface(etDays.getText().toString(), feelingModel.getMood());
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_range);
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
     * Initialised at construction, so initComponent can fill it during onCreate.
     */
    public ArrayList<FeelingModel> arraylist = new ArrayList<>();
}
