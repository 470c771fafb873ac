/*
 * Shows a vertical list of tourist places under a "Tourist" action bar, with the back icon
 * visible. onCreate runs initComponent before initData because initData attaches the adapter to
 * the RecyclerView that initComponent finds and gives a layout manager.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Adapter.TouristPlaceAdapter;
import com.brimelio.english.Model.TouristPlaceModel;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;

public class TouristListActivity extends BaseActivity {
    private RecyclerView recycletouristPlace;
    public ArrayList<TouristPlaceModel> mTouristPlaceModels;
    private TouristPlaceAdapter touristPlaceAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourist_list);
        initActionBar("Tourist");
        imgBack.setVisibility(View.VISIBLE);
        initComponent();
        initData();
        initClickListner();

    }

    @Override
    public void initData() {
        mTouristPlaceModels = new ArrayList<TouristPlaceModel>();
        touristPlaceAdapter = new TouristPlaceAdapter(mContext, mTouristPlaceModels);
        recycletouristPlace.setAdapter(touristPlaceAdapter);

    }


    @Override
    public void initComponent() {
        recycletouristPlace = (RecyclerView) findViewById(R.id.recycletouristPlace);
        // Without a layout manager the RecyclerView lays out no rows, so this is set before the
        // adapter is attached in initData.
        recycletouristPlace.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initClickListner() {

    }
}
