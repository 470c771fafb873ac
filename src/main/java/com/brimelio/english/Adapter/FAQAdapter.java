/*
 * Shows FAQ entries as expandable RecyclerView cards, each tap on a question toggling its answer
 * panel and arrow icon. Two list references are kept: faqLists is the full source, and
 * faqListFiltereds is what rows are bound from and counted by; both start as the same list.
 * getFilter runs a case-insensitive title search over faqLists, puts the result in
 * faqListFiltereds and refreshes the view, and an empty query restores the full list. addAll
 * refills faqLists in place, so it changes what is shown only while no narrower search result is
 * active.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.FaqList;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.Holder> implements Filterable {
    private ArrayList<FaqList> faqLists;
    private Context mContext;
    private ArrayList<FaqList> faqListFiltereds;


    public FAQAdapter(Context mContext, ArrayList<FaqList> faqLists) {
        this.mContext = mContext;
        this.faqLists = faqLists;
        this.faqListFiltereds = faqLists;
    }

    /**
     * Changes the very list passed to the constructor, so the caller's list is emptied and
     * refilled as well.
     */
    public void addAll(List<FaqList> results) {

        // If results is faqLists itself, the clear empties it before the copy and the adapter ends
        // up with no rows.
        if (faqLists.size() > 0) {
            faqLists.clear();
        }
        faqLists.addAll(results);
        notifyDataSetChanged();

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<FaqList> shownList;
                if (charString.isEmpty()) {

                    // An empty query returns faqLists itself, not a copy, so the shown list and
                    // the source become the same object again and later addAll calls show up.
                    shownList = faqLists;
                } else {
                    ArrayList<FaqList> filteredList = new ArrayList<>();
                    for (FaqList row : faqLists) {

                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs this on the UI thread; the unchecked cast holds because
                // performFiltering only ever stores an ArrayList<FaqList>.
                faqListFiltereds = (ArrayList<FaqList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView txtQuestion, txtAnswer;
        private LinearLayout lnvAnswer;
        private CardView cardQuestion;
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

    @NonNull
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = (LayoutInflater.from(mContext)).inflate(R.layout.row_faq, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int position) {
        final FaqList questionAnswer = faqListFiltereds.get(position);

        // Every bind first resets the entry to hidden, so the check below always takes the
        // collapsed branch: a card scrolled away and back appears collapsed with the up arrow,
        // whatever it showed before.
        questionAnswer.setVisible(false);
        viewHolder.txtQuestion.setText(questionAnswer.getTitle());
        viewHolder.txtAnswer.setText(questionAnswer.getAnswer());
        if (questionAnswer.isVisible()) {
            viewHolder.lnvAnswer.setVisibility(View.VISIBLE);
            viewHolder.imgArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.down_arrow));
        } else {
            viewHolder.lnvAnswer.setVisibility(View.GONE);
            viewHolder.imgArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.up_arrow));
        }
        // The handler captures this entry and holder. Both outer branches make the same choice: a
        // hidden answer is shown with the down arrow and its flag set to true, and a shown answer
        // is hidden with the up arrow and its flag set to false.
        viewHolder.cardQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (questionAnswer.isVisible()) {
                    if (questionAnswer.isVisible()) {
                        viewHolder.lnvAnswer.setVisibility(View.GONE);
                        questionAnswer.setVisible(false);
                        viewHolder.imgArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.up_arrow));
                    } else {
                        viewHolder.lnvAnswer.setVisibility(View.VISIBLE);
                        questionAnswer.setVisible(true);
                        viewHolder.imgArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.down_arrow));
                    }
                } else {
                    if (questionAnswer.isVisible()) {
                        viewHolder.lnvAnswer.setVisibility(View.GONE);
                        questionAnswer.setVisible(false);
                        viewHolder.imgArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.up_arrow));
                    } else {
                        viewHolder.lnvAnswer.setVisibility(View.VISIBLE);
                        questionAnswer.setVisible(true);
                        viewHolder.imgArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.down_arrow));
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a search reduces the number of rows drawn.
        return faqListFiltereds.size();
    }

}
