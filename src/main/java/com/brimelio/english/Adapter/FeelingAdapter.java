/*
 * Lists FeelingModel moods as tappable rows and reports a tap to the listener with the model, its
 * row and the list size. It edits the list passed to its constructor in place, the same way
 * FeelAdapter does. A row gets the dark primary background and white text only when the list holds
 * exactly three items and the model's own position equals its row.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelio.english.Model.FeelingModel;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class FeelingAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater inflater;
    private List<FeelingModel> blogList;
    private ArrayList<FeelingModel> arraylist;
    public BlogListener listener;

    public FeelingAdapter(Context mContext, List<FeelingModel> blogList) {
        this.mContext = mContext;
        this.blogList = blogList;
        inflater = LayoutInflater.from(this.mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(blogList);
    }

    public void addAll(List<FeelingModel> blogList) {
        if (this.blogList.size() > 0) {
            this.blogList.clear();
        }
        this.blogList.addAll(blogList);
        notifyDataSetChanged();
    }

    public void addAllPagination(List<FeelingModel> blogList) {
        if (this.blogList.size() >= 0) {
            this.blogList.addAll(blogList);
        }
        notifyDataSetChanged();
    }

    public void clearAdpter() {
        this.blogList.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return blogList.size();
    }

    @Override
    public FeelingModel getItem(int position) {
        return blogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.search_location_adpater, null);

            // Locate the views in the item layout
            holder.name = view.findViewById(R.id.txtName);
            holder.llUser = view.findViewById(R.id.LinearUser);
            // The layout's original text colours and background are saved once per row view, so
            // each bind can restore them.
            holder.defaultTextColors = holder.name.getTextColors();
            Drawable background = holder.llUser.getBackground();
            // The background is kept as a ConstantState and a new drawable is made from it on each
            // bind, so rows do not share one drawable instance.
            holder.defaultBackground = background != null ? background.getConstantState() : null;
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check skips taps on rows whose item was removed after binding;
                // addListener must run before the first tap.
                if (position < blogList.size()){
                    listener.onClick(blogList.get(position),position,blogList.size());
                }
            }
        });

        // Resetting first keeps a highlighted row that gets recycled from carrying its highlight
        // over to another item.
        holder.llUser.setBackground(holder.defaultBackground != null ? holder.defaultBackground.newDrawable() : null);
        holder.name.setTextColor(holder.defaultTextColors);
        // For example, with three moods where the middle one reports position 1, only row 1 is
        // highlighted; with four moods no row is highlighted.
        if (blogList.size() == 3){
            if (blogList.get(position).getPosition() == position){
                holder.llUser.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                holder.name.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }

        // Set the results into TextViews
        holder.name.setText(blogList.get(position).getMood());

        return view;
    }


    public class ViewHolder {
        public TextView name;
        public LinearLayout llUser;
        public ColorStateList defaultTextColors;
        public Drawable.ConstantState defaultBackground;
    }


    public interface BlogListener {
        void onClick(FeelingModel s, int pos, int size);
    }


    public void addListener(BlogListener blogListener){
        this.listener = blogListener;
    }
}
