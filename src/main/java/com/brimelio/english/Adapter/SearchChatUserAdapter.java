/*
 * Shows chat-search user results in a RecyclerView, with name, photo and location, and reports a
 * tapped user through ChatmemberListener. As in SearchChatAdapter, the untyped onBindViewHolder
 * casts to Mholder and forwards to the typed overload, which is safe because onCreateViewHolder
 * returns only Mholder. Clicks are resolved in the holder at tap time. The context must be a
 * BaseActivity, since the constructor casts it.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.chatSearchModel.UserResult;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public class SearchChatUserAdapter extends RecyclerView.Adapter {
    public BaseActivity baseActivity;
    public String id;
    /**
     * Held by reference; addAll empties and refills it, so the caller's list changes too.
     */
    public ArrayList<UserResult> mChat;
    private Context mContext;
    public ChatmemberListener listener;

    public SearchChatUserAdapter(Context context, ArrayList<UserResult> msgResults) {
        mContext = context;
        mChat = msgResults;
        baseActivity = (BaseActivity) context;
    }

    /**
     * Replaces all users with the new list and redraws every row.
     */
    public void addAll(List<UserResult> blogList) {
        if (mChat.size() > 0)
            mChat.clear();
        mChat.addAll(blogList);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        onBindViewHolder((Mholder) holder, position);
    }

    @Override
    public Mholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from row_chat, inflated without attaching so RecyclerView can add them itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat, parent, false);
        return new Mholder(v);
    }

    public void onBindViewHolder(Mholder holder, final int position) {
        UserResult chat = mChat.get(position);
        holder.txtName.setText(chat.getName());

        // getPhoto must return a non-null string. An empty string or the literal text "null" falls
        // back to the bundled user drawable; anything else is logged and loaded by Picasso.
        String imagePath = chat.getPhoto();
        if (!chat.getPhoto().isEmpty()&&!chat.getPhoto().equals("null")) {
            Log.i("USERIMAGE", "image: " + imagePath);
            Picasso.get().load(imagePath).into(holder.ivProfile1);
        } else {
            // Setting the drawable explicitly in this branch keeps a recycled row from showing the
            // previous user's photo.
            holder.ivProfile1.setImageResource(R.drawable.user);
        }
        // Location is shown as country and region joined by a slash, so "Spain" and "Madrid"
        // display as "Spain/Madrid"; only the country is null-checked, and a null country clears
        // the field.
        if (chat.getCountry() != null)
            holder.txtLocation.setText(chat.getCountry() + "/" + chat.getRegion());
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
            // -1 while the holder has none, in which case the tap is ignored. addListener must have
            // been called first.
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
     * Must be set before any tap, because the holder calls the listener directly.
     */
    public void addListener(ChatmemberListener listener) {
        this.listener = listener;
    }

    public interface ChatmemberListener {
        void onClick(UserResult blogs);
    }
}
