/*
 * Supplies the contents of a Google Maps info window for one travel plan: the friend's name as the
 * title, with the destination and date range below it. getInfoContents ignores the marker
 * argument, so every marker shows this same data model.
 */
package com.brimelio.english.Adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.R;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter{

    public TravPlanResponse.K dataModel;
    private Activity context;


    public CustomInfoWindowAdapter(Activity context, TravPlanResponse.K data){
        this.context = context;
        dataModel=data;
    }



    @Override
    public View getInfoContents(Marker marker) {
        View view = context.getLayoutInflater().inflate(R.layout.custominfowindow, null);

        TextView name = (TextView) view.findViewById(R.id.title);
        TextView address = (TextView) view.findViewById(R.id.subtitle);

        // The subtitle is HTML: "plans to go to", a line break, the location, another break, then
        // the start and end dates joined by " - " in red.
        name.setText(dataModel.getFriendName());
        address.setText(Html.fromHtml("plans to go to<br/>"+ dataModel.getLocation()+"<br/>"+"<font color='red'>" +dataModel.getStartDate()+ " - "+ dataModel.getEndDate() + "</font>"));

        return view;
    }

    /**
     * Returning null keeps the map's default window frame, and the map then calls getInfoContents
     * for what goes inside it.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }


}
