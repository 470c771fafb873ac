/*
 * Builds list rows for RowItem entries, putting each item's title into a newly inflated
 * listitems_layout view.
 */
package com.brimelio.english.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brimelio.english.Model.RowItem;
import com.brimelio.english.R;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<RowItem> {
	
	/**
	 * Taken from the activity passed to the constructor and used for every row.
	 */
	public LayoutInflater flater;

	public CustomAdapter(Activity context, int textViewResourceId, int textViewResourceId2, List<RowItem> list) {
		super(context,  textViewResourceId,  textViewResourceId2,  list);
		flater = context.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RowItem rowItem = getItem(position);
		
		// A new view is inflated on every call and convertView is not reused. With a null root,
		// attachToRoot has no effect and the XML root's layout params are not applied.
		View listview = flater.inflate(R.layout.listitems_layout, null, true);
		
		
		
		TextView txtTitle = (TextView) listview.findViewById(R.id.title);
		txtTitle.setText(rowItem.getTitle());
		
		return listview;
	}

}
