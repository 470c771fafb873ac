/*
 * Shows people from Result entries, each row with a name, an optional mutual-friend count, a
 * hometown line, a photo and an action button labelled with the entry's status. The label chooses
 * both the button colour and what a tap does. Connect and Follow taps tell the listener, drop the
 * row at once and raise TimeLineNative.isAnyThingUpdate. Profile, message and dismiss taps are
 * forwarded through a ConnectedListener, which addListener must set before any tap. addAll
 * replaces the list with only certain flags, and addAllOnTop merges new entries ahead of old ones
 * with no repeated usernames.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.fragment.TimeLineNative;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public class ConnectedAdapter extends RecyclerView.Adapter {
    /**
     * The constructor casts the context, so it must be a BaseActivity or construction throws
     * ClassCastException.
     */
    public BaseActivity baseActivity;
    /**
     * Stays null until addListener is called, and every click handler calls through it.
     */
    public ConnectedListener listener;
    /**
     * Starts as the caller's list; addAll swaps in a fresh ArrayList, after which the caller's
     * list is no longer shared.
     */
    public List<Result> mChat;
    private Context mContext;
    public String id;

    public class Mholder extends RecyclerView.ViewHolder {
        public ImageView ivConnect;
        private LinearLayout msg_check_view;
        private TextView mutual_friend_count;
        private LinearLayout LinearUser, llConnect, llCross, llMessage;
        private CircleImageView ivProfile1;
        private TextView txtConnect;
        private TextView txtMessage;
        private TextView txtName;
        private TextView txtTime;

        public Mholder(View view) {
            super(view);
            this.msg_check_view = (LinearLayout) view.findViewById(R.id.msg_check_view);
            this.LinearUser = (LinearLayout) view.findViewById(R.id.LinearUser);
            this.ivProfile1 = (CircleImageView) view.findViewById(R.id.ivProfile1);
            this.txtName = (TextView) view.findViewById(R.id.txtName);
            this.txtTime = (TextView) view.findViewById(R.id.txtTime);
            this.txtMessage = (TextView) view.findViewById(R.id.txtMessage);
            this.mutual_friend_count = (TextView) view.findViewById(R.id.mutual_friend_count);
            this.txtConnect = (TextView) view.findViewById(R.id.tv_connect);
            this.llCross = (LinearLayout) view.findViewById(R.id.ll_cross);
            this.llConnect = (LinearLayout) view.findViewById(R.id.ll_connect);
            this.llMessage = (LinearLayout) view.findViewById(R.id.ll_msg);
            this.ivConnect = (ImageView) view.findViewById(R.id.iv_connect);
          view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * This adapter calls profileClick, removeRequest, messageList, statusConnectedNew and
     * statusFollowed. ConnectedFriendsAdapter also reuses this interface for its own listener.
     */
    public interface ConnectedListener {
        void messageList(String userId, String wpUserId, String userName, String photo);

        void moveToNextItem();

        void onClick(Result result);

        void profileClick(String wpUserId);

        void removeRequest(String userId);

        void statusConnected(String userId, String action);

        void statusConnectedNew(String userId, String action, Result result);

        void statusFollowed(String userId, String action);
    }

    public int getItemCount() {
        return this.mChat.size();
    }

    public ConnectedAdapter( Context context, List<Result> list) {
        this.mContext = context;
        this.mChat = list;
        this.baseActivity = (BaseActivity) context;
    }

    public Mholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Mholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.connected_adapter, viewGroup, false));
    }

    /**
     * Triggers a full refresh, so every visible row rebinds and picks up the shifted positions.
     */
    private void removeItem(int i) {
        this.mChat.remove(i);
        notifyDataSetChanged();
    }

    // Replaces the list, keeping only entries flagged "1" or "5"
    public void addAll(List<Result> list) {
        // A new list is built rather than the old one cleared. For flags "1", "3", "5" the first
        // and third entries are kept. getFlag must not be null.
        this.mChat = new ArrayList();
        for (Result next : list) {
            if (next.getFlag().equals("1") || next.getFlag().equalsIgnoreCase("5")) {
                this.mChat.add(next);
            }
        }
        notifyDataSetChanged();
    }

    // Puts the new entries first, followed by the old ones whose username is not among them
    public void addAllOnTop(List<Result> list) {
        // The old entries are copied aside, then the list is cleared and refilled with the new
        // entries first. Each old entry whose username matches a new one, ignoring case, is
        // dropped before the rest are appended. Example: old [ann, bob, cal] plus new [BOB, dan]
        // gives [BOB, dan, ann, cal].
        ArrayList arrayList = new ArrayList();
        if (this.mChat.size() > 0) {
            arrayList.addAll(this.mChat);
            this.mChat.clear();
        }
        this.mChat.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < arrayList.size(); j++) {
                if (list.get(i).getUsername().equalsIgnoreCase(((Result) arrayList.get(j)).getUsername())) {
                    // The index steps back after a removal, so the element that shifted into slot
                    // j is checked on the next pass instead of being skipped.
                    arrayList.remove(j--);
                }
            }
        }
        this.mChat.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void onBindViewHolder(Mholder mholder, int position) {
        final Result result = this.mChat.get(position);
        // The display name is parsed as HTML, so entities and simple tags in it render rather than
        // show as raw text.
        mholder.txtName.setText(Html.fromHtml(result.getDisplayname()));
        // A count above zero is shown as text, for example 3 becomes "3 mutual friends". A zero
        // count or any exception while reading it hides the line.
        try {
            if (mChat.get(position).getMutual_friends_count() > 0) {
                mholder.mutual_friend_count
                        .setText(mChat.get(position).getMutual_friends_count() + " mutual friends");
                mholder.mutual_friend_count.setVisibility(View.VISIBLE);
            } else {
                mholder.mutual_friend_count.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            mholder.mutual_friend_count.setVisibility(View.GONE);

        }
        // The server status becomes the button label, and the label is read back below. Any
        // trimmed label other than "Follow" gets the green background, and "Follow" gets blue.
        mholder.txtConnect.setText(result.getStatus());

        if (!mholder.txtConnect.getText().toString().trim().equals("Follow")) {
            mholder.llConnect.setBackground(mContext.getDrawable(R.drawable.bg_green_square_btn));
        } else {
            mholder.llConnect.setBackground(mContext.getDrawable(R.drawable.bg_blue));
        }
        String photo = result.getPhoto();
        // A missing or empty photo URL sets the default drawable explicitly, so a recycled row
        // never keeps the previous person's image.
        if (result.getPhoto() == null || result.getPhoto().isEmpty()) {
            mholder.ivProfile1.setImageResource(R.drawable.user);
        } else {
            Log.i("USERIMAGE", "image: " + photo);
            Picasso.get().load(photo).into(mholder.ivProfile1);
        }
        // The hometown line shows whenever the value is non-null, even if it is empty.
        if (result.getHometown() != null) {
            mholder.msg_check_view.setVisibility(View.VISIBLE);
            mholder.txtMessage.setText(result.getHometown());
        } else {
            mholder.txtMessage.setText("");
            mholder.msg_check_view.setVisibility(View.GONE);
        }

        mholder.ivProfile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.profileClick(result.getWp_user_id());
            }
        });

        mholder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.profileClick(result.getWp_user_id());

            }
        });
        // The row is removed locally before the listener is told. The user id is turned into a
        // string by concatenation, and position is the one captured at bind time.
        mholder.llCross.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ConnectedAdapter.this.removeItem(position);
                ConnectedAdapter.this.listener.removeRequest("" + result.getUserid());
            }
        });
        mholder.llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pressed background is swapped back after 1000 ms, while the listener is told
                // at once with the user id, wp user id, username and photo.
                mholder.llMessage.setBackgroundResource(R.drawable.round_interaction_message);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mholder.llMessage.setBackgroundResource(R.drawable.round_message);
                    }
                }, 1000);
                listener.messageList(result.getUserid(), result.getWp_user_id(), result.getUsername(), result.getPhoto());
            }
        });
        mholder.llConnect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The label is compared ignoring case but not trimmed. "Connect" sends "Connected"
                // with the full Result, and "Follow" sends action "1". Both remove the row with an
                // animation and flag the timeline for an update, and any other label makes the tap
                // do nothing.
                if (mholder.txtConnect.getText().toString().equalsIgnoreCase("Connect")) {
                    listener.statusConnectedNew("" + result.getUserid(), "Connected", result);
                    mChat.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, mChat.size());
                    TimeLineNative.isAnyThingUpdate = true;
                } else if (mholder.txtConnect.getText().toString().equalsIgnoreCase("Follow")) {
                    listener.statusFollowed("" + result.getUserid(), "1");
                    mChat.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, mChat.size());
                    TimeLineNative.isAnyThingUpdate = true;
                }
            }
        });
    }

    /**
     * Bridges the untyped adapter callback to the typed bind, which is safe because
     * onCreateViewHolder only creates Mholder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((Mholder) viewHolder, position);
    }

    public void addListener(ConnectedListener connectedListener) {
        this.listener = connectedListener;
    }
}
