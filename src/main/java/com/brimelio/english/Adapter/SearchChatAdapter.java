/*
 * Shows chat-search message results, with the sender's username and the message text, in a
 * RecyclerView and reports a tapped result through ChatmemberListener. The adapter is declared
 * without a holder type, so the framework's onBindViewHolder casts to Mholder and forwards to the
 * typed overload. The cast holds because onCreateViewHolder always returns an Mholder. The
 * constructor casts the context to BaseActivity, so any other context throws ClassCastException at
 * construction.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.chatSearchModel.MsgResult;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchChatAdapter extends RecyclerView.Adapter {
    public BaseActivity baseActivity;
    public String id;
    /**
     * Held by reference; addAll clears and refills this same list, so the caller's list changes
     * along with the adapter.
     */
    public ArrayList<MsgResult> mChat;
    private Context mContext;
    public ChatmemberListener listener;

    public SearchChatAdapter(Context context, ArrayList<MsgResult> msgResults) {
        mContext = context;
        mChat = msgResults;
        baseActivity = (BaseActivity) context;
    }

    /**
     * Replaces all results with the new list and redraws every row.
     */
    public void addAll(List<MsgResult> blogList) {
        if (mChat.size() > 0)
            mChat.clear();
        mChat.addAll(blogList);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((Mholder) holder, position);
    }

    @Override
    public Mholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from layout_chat_message and attached to the parent later by
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_message, parent, false);
        return new Mholder(v);
    }

    /**
     * Reads only the username and message; the other views in the holder are left as inflated.
     */
    public void onBindViewHolder(Mholder holder, int position) {
        MsgResult chat = mChat.get(position);
        holder.txtName.setText(chat.getUsername());
        // A null message becomes empty text, so a recycled row does not keep the previous message.
        if (chat.getMessage() != null)
            holder.txtLocation.setText(chat.getMessage());
        else {
            holder.txtLocation.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    public class Mholder extends RecyclerView.ViewHolder {
        private TextView txtName, txtTime, txtLocation;
        private CircleImageView ivProfile1;
        private LinearLayout LinearUser;

        public Mholder(View v) {
            super(v);
            LinearUser = v.findViewById(R.id.LinearUser);
            ivProfile1 = v.findViewById(R.id.ivProfile1);
            txtName = v.findViewById(R.id.txtName);
            txtTime = v.findViewById(R.id.txtTime);
            txtLocation = v.findViewById(R.id.txtLocation);
            // Set once per holder. getAdapterPosition gives the position at tap time and returns
            // -1 while the holder has none, in which case the tap is ignored. addListener must have been
            // called first.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onClick(mChat.get(position));
                }
            });
        }
    }

    /**
     * Must be called before any row is tapped, because the holder's listener calls it without a
     * null check.
     */
    public void addListener(ChatmemberListener listener) {
        this.listener = listener;
    }

    public interface ChatmemberListener {
        void onClick(MsgResult blogs);
    }
}
