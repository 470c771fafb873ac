/*
 * Fills a spinner from three parallel arrays, pairing the icon, title and description found at the
 * same index into one row. The count comes from the icon array, so the title and description
 * arrays must be at least that long. getItem returns null and getItemId returns 0, so callers must
 * work from the position.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.english.R;

public class EventTypeAdaptor extends BaseAdapter {
    private Context context;
    private int[] eventTypeDrawable;
    private String[] eventType;
    private String[] eventTypeContent;
    private LayoutInflater inflter;

    public EventTypeAdaptor(Context applicationContext, int[] eventTypeDrawable, String[] eventType,String[] eventTypeContent) {
        this.context = applicationContext;
        this.eventTypeDrawable = eventTypeDrawable;
        this.eventType = eventType;
        this.eventTypeContent = eventTypeContent;
        inflter = (LayoutInflater.from(applicationContext));
    }
    @Override
    public int getCount() {
        // For example, three icons give three rows, whatever the length of the text arrays.
        return eventTypeDrawable.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call, ignoring any view passed in for reuse, and with no
        // parent.
        view = inflter.inflate(R.layout.item_event_type_spinner, null);
        ImageView imgEventType = (ImageView) view.findViewById(R.id.img_event_type);
        TextView txtEventType=view.findViewById(R.id.txt_event_type);
        TextView contenEventType=view.findViewById(R.id.content_event_type);
        imgEventType.setImageResource(eventTypeDrawable[i]);
        txtEventType.setText(eventType[i]);
        contenEventType.setText(eventTypeContent[i]);
        return view;
    }
}
