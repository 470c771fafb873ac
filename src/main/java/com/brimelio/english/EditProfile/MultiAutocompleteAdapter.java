/*
 * Keeps two lists: friends, the full source, and suggestions, the current matches. getCount,
 * getItem and getView read only suggestions, so the drop-down is empty until a filter has run. The
 * filter matches names case-insensitively as substrings in performFiltering, and publishResults
 * swaps the matches into suggestions and redraws. convertResultToString supplies the name placed
 * in the field when a suggestion is picked.
 */
package com.brimelio.english.EditProfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.brimelio.english.Model.FriendsLocationResponse.FriendsCurrentLocationModel;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests connected friends by name while family members are typed; a picked suggestion puts
 * the friend's name into the field.
 */
public class MultiAutocompleteAdapter extends ArrayAdapter<FriendsCurrentLocationModel> {
    private final int resource;
    private final List<FriendsCurrentLocationModel> friends;
    /**
     * Changed only in publishResults, which Android's Filter runs on the UI thread.
     */
    private final List<FriendsCurrentLocationModel> suggestions = new ArrayList<>();

    public MultiAutocompleteAdapter(Context context, int resource, List<FriendsCurrentLocationModel> friends) {
        // The base class gets no objects; getCount and getItem are overridden to read suggestions
        // instead.
        super(context, resource);
        this.resource = resource;
        this.friends = friends;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public FriendsCurrentLocationModel getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and its name is set again from the current suggestion.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ((TextView) view.findViewById(R.id.tv_family_member_name)).setText(getItem(position).getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter over the same friends and suggestions lists.
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((FriendsCurrentLocationModel) resultValue).getName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<FriendsCurrentLocationModel> found = new ArrayList<>();
                // A null constraint leaves found empty, so the suggestions are cleared.
                if (constraint != null) {
                    // Lower-cases both sides in the default locale, so "an" matches "Anna" and
                    // "Dana". Friends with a null name are skipped.
                    String query = constraint.toString().toLowerCase();
                    for (FriendsCurrentLocationModel friend : friends) {
                        if (friend.getName() != null && friend.getName().toLowerCase().contains(query)) {
                            found.add(friend);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clears and refills in place, so the list object the adapter reads stays the
                // same.
                suggestions.clear();
                suggestions.addAll((List<FriendsCurrentLocationModel>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
