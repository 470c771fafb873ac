/*
 * Lists the chosen friends in a RecyclerView, one row per TagFriend with its name and a cancel
 * icon. The adapter keeps the list passed to its constructor, so the caller's changes to that list
 * show up only after a notify. A tap on the cancel icon passes the row's index to
 * SelectionItem.ItemCancelClick, leaving the removal itself to the host.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.feelingModel.TagFriend;
import com.brimelio.english.R;

import java.util.List;

public class SelectFriendAdapter extends RecyclerView.Adapter<SelectFriendAdapter.ViewHolder> {

    public Context context;
    public List<TagFriend> arratlist1;
    public SelectionItem onClickView;
    public String avator;

    public SelectFriendAdapter(Context context, List<TagFriend> arratlist1,SelectionItem onClickView) {
        this.context = context;
        this.arratlist1 = arratlist1;
        this.onClickView =onClickView;
    }

    /**
     * Host callbacks keyed by row index; the shown binding only calls ItemCancelClick.
     */
    public interface SelectionItem {
        void ItemClick(int position);
        void ItemCancelClick(int position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_invite_friend, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView iv_cancel_friend;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            iv_cancel_friend = (ImageView) view.findViewById(R.id.iv_cancel_friend);
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.name.setText(arratlist1.get(position).getName());
        // Passes the position given to this bind, which can be stale if the list changes without a
        // rebind.
        holder.iv_cancel_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickView.ItemCancelClick(position);
            }
        });

    }
    @Override
    public int getItemCount() {
        // The row count follows the stored list's size.
        return arratlist1.size();
    }
}
