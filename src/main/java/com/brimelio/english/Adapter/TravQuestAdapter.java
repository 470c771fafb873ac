/*
 * Shows travel questions in a searchable list, keeping both a full list and the list currently
 * shown. The filter matches questions that contain the query, ignoring case, in performFiltering.
 * publishResults then swaps in the shown list and refreshes. Binding and item count both read the
 * shown list, so only matching items appear. addAll and the filter loop lock the full list, so a
 * reload and a filter pass do not interleave.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.travquest.QuestionsItem;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class TravQuestAdapter extends RecyclerView.Adapter<TravQuestAdapter.Holder> implements Filterable {

    private Context mContext;
    /**
     * Both start as the same list object, so addAll changes show directly until a non-empty query
     * publishes a separate list. After that, addAll does not change what is shown until the filter
     * runs again.
     */
    private ArrayList<QuestionsItem> travquestList, travquestListFiltereds;

    public TravQuestAdapter(Context context, ArrayList<QuestionsItem> travquestList) {
        this.mContext = context;
        this.travquestList = travquestList;
        this.travquestListFiltereds = travquestList;
    }

    public void addAll(List<QuestionsItem> questionsItems) {
        // Locks the same object the filter loop locks, so the filter never iterates while the list
        // is being cleared or refilled.
        synchronized (travquestList) {
            if (travquestList.size() > 0) {
                travquestList.clear();
            }
            travquestList.addAll(questionsItems);
        }
        // Notifies outside the lock, so holding the lock never delays the refresh.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_travquest, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Indexes the shown list, so position counts only the rows that passed the current filter.
        final QuestionsItem questionsItem = travquestListFiltereds.get(position);
        holder.txtQuestion.setText(questionsItem.getQuestion());
    }

    public class Holder extends RecyclerView.ViewHolder {
        private LinearLayout lnvAnswer;
        private CardView cardQuestion;
        private TextView txtQuestion, txtAnswer;
        private ImageView imgArrow;

        public Holder(View itemView) {
            super(itemView);
            txtQuestion = itemView.findViewById(R.id.txtQuestion);
            txtAnswer = itemView.findViewById(R.id.txtAnswer);
            lnvAnswer = itemView.findViewById(R.id.lnvAnswer);
            cardQuestion = itemView.findViewById(R.id.cardQuestion);
            imgArrow = itemView.findViewById(R.id.imgArrow);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList in values.
                travquestListFiltereds = (ArrayList<QuestionsItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<QuestionsItem> resultList;
                // An empty query returns the full list object itself, so the shown list goes back
                // to tracking addAll directly.
                if (charString.isEmpty()) {
                    resultList = travquestList;
                } else {
                    ArrayList<QuestionsItem> filteredList = new ArrayList<>();
                    synchronized (travquestList) {
                        for (QuestionsItem questionsItems : travquestList) {
                            if (questionsItems.getQuestion().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(questionsItems);
                            }
                        }
                    }
                    resultList = filteredList;
                }
                // A fresh result object carries the chosen list to publishResults.
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, which matches what onBindViewHolder indexes.
        return travquestListFiltereds.size();
    }
}
