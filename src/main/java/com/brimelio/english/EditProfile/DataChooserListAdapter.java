/*
 * Feeds a list widget from arrayList: getView reuses a recycled row when there is one and sets the
 * name and the check mark every time. filterList swaps in another list and redraws, so the caller
 * owns both the full list and the filtered one.
 */
package com.brimelio.english.EditProfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.english.R;

import java.util.ArrayList;

/**
 * DataChooser's list of choices; a picked choice shows a check mark. filterList swaps in the
 * search result.
 */
public class DataChooserListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final because filterList replaces it.
     */
    private ArrayList<DataChooserModel> arrayList;

    public DataChooserListAdapter(Context context, ArrayList<DataChooserModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public void filterList(ArrayList<DataChooserModel> filtered) {
        // Keeps the caller's list by reference, so later changes to it show on the next redraw.
        arrayList = filtered;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public DataChooserModel getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current list, so after a filter the same id can name a
        // different choice.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old text and check, so both are written again below for every
        // position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_data_chooser_row, parent, false);
        // The check mark uses INVISIBLE rather than GONE, so unpicked rows keep the icon's space.
        DataChooserModel item = arrayList.get(position);
        ((TextView) view.findViewById(R.id.tv_data_chooser_name)).setText(item.getItem_name());
        ((ImageView) view.findViewById(R.id.iv_data_chooser_check)).setVisibility(item.is_selected() ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
