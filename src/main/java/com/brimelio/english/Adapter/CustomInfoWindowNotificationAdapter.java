/*
 * Supplies the inner content of a Google Map marker's info window from one travel plan: the
 * friend's name as the title, with the destination and the start-end dates below it.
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

public class CustomInfoWindowNotificationAdapter implements GoogleMap.InfoWindowAdapter
{

    private Activity context;
    public TravPlanResponse.plan dataModel;
    public CustomInfoWindowNotificationAdapter(Activity context, TravPlanResponse.plan dataModel) {
        this.context = context;
        this.dataModel = dataModel;

    }

    @Override
    public View getInfoContents(Marker marker) {

        // The marker argument is never read, so every marker using this adapter shows the same
        // plan.
        View view = context.getLayoutInflater().inflate(R.layout.custominfowindow, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
        title.setText(dataModel.getFriendName());

        // Built as HTML so Html.fromHtml turns each br into a line break and shows the dates in
        // red, giving three lines: plans to go to, the location, then start - end.
        String date = "plans to go to<br/>"+dataModel.getLocation()+"<br/><font color='red'>"+dataModel.getStartDate()+" - "+dataModel.getEndDate()+"</font>";
        subtitle.setText(Html.fromHtml(date));
        return view;
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, which then asks getInfoContents for
        // the view placed inside it.
        return null;
    }
}
