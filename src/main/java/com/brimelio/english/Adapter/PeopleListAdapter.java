/*
 * Shows people with a check box each and a name filter over them. Ticks are kept in checked, keyed
 * by User rather than by row, so they survive recycling and filtering. The selected and cleared
 * callbacks get positions in peopleList, while rows are drawn from shownList. shownList is
 * replaced by each filter result.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.User;
import com.brimelio.english.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * People the location may be shared with, each with a check box. The listener gets the person's
 * index in the full list (not the filtered one) when a box is ticked or cleared. getFilter shows
 * only names containing the typed text.
 */
public class PeopleListAdapter extends RecyclerView.Adapter<PeopleListAdapter.ViewHolder> implements Filterable {

    public interface selectedList {
        void listSelected(int index);

        void listUnSelected(int index);
    }

    public Context context;
    public List<User> peopleList;
    public List<User> shownList;
    public selectedList listener;
    /**
     * contains and remove rely on User.equals, so two equal users share one tick.
     */
    private final List<User> checked = new ArrayList<>();

    public PeopleListAdapter(Context context, List<User> peopleList, selectedList listener) {
        this.context = context;
        this.peopleList = peopleList;
        // Both fields start as the same list object; only a filter result replaces shownList.
        this.shownList = peopleList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final User user = shownList.get(position);
        holder.name.setText(user.getUname());
        Glide.with(context).load(user.getPhoto()).placeholder(R.drawable.user).into(holder.photo);
        // The old listener is removed before setChecked, else a recycled holder would report the
        // new state against the user it showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(checked.contains(user));
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            // Index into the full list, e.g. when the filter shows only the third person, the tick
            // reports index 2, not 0. indexOf gives the first equal user.
            int index = peopleList.indexOf(user);
            if (isChecked) {
                checked.add(user);
                listener.listSelected(index);
            } else {
                checked.remove(user);
                listener.listUnSelected(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                List<User> result = new ArrayList<>();
                // Matching ignores case; a null query counts as empty.
                String query = text == null ? "" : text.toString().toLowerCase();
                for (User user : peopleList) {
                    if (user.getUname() != null && user.getUname().toLowerCase().contains(query)) {
                        result.add(user);
                    }
                }
                FilterResults results = new FilterResults();
                // An empty query shows peopleList itself rather than the built copy, so all names
                // appear, including those with a null name.
                results.values = query.isEmpty() ? peopleList : result;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Filter calls this on the UI thread after performFiltering has run on a worker
                // thread, so the list swap and notify are done on the UI thread.
                shownList = (List<User>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public TextView name;
        public CheckBox check;

        public ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.iv_people_select_photo);
            name = view.findViewById(R.id.tv_people_select_name);
            check = view.findViewById(R.id.cb_people_select);
        }
    }
}
