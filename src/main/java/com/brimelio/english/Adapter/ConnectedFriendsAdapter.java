/*
 * Lists friend locations as rows with a name, an optional mutual-friend count, the username, an
 * avatar and a connect button that every bind resets to its "Connected" look. Each holder captures
 * the button's inflated icon, background and text colours once, and binding restores them so a
 * recycled row never keeps a look set by a tap. The options popup removes the connection through
 * Session and drops the row. Profile and message taps go to a ConnectedAdapter.ConnectedListener
 * set by addListener.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.FriendsLocationResponse.FriendsCurrentLocationModel;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.Session;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public class ConnectedFriendsAdapter extends RecyclerView.Adapter {
    public BaseActivity baseActivity;
    /**
     * This is ConnectedAdapter's listener type, not the nested interface below, which is why
     * messageList is called with four arguments.
     */
    public ConnectedAdapter.ConnectedListener listener;
    /**
     * Holds the caller's list by reference, and addAll clears and refills this same list in place.
     * A list passed to addAll therefore must not be this one, since clearing would empty it before
     * the copy.
     */
    public ArrayList<FriendsCurrentLocationModel> mChat;
    private Context mContext;
    public String id;

    public class Mholder extends RecyclerView.ViewHolder {
        public ImageView ivConnect;
        public LinearLayout msg_check_view;
        private LinearLayout LinearUser, llConnect, llCross, llMessage;
        private TextView txt_Mutual_friend_count;
        private CircleImageView ivProfile1;
        private TextView txtConnect;
        private TextView txtMessage;
        private TextView txtName;
        private TextView txtTime;
        public LinearLayout ivOption;
        /**
         * These three defaults are read right after inflation, before any tap can change the
         * button, and every bind copies them back.
         */
        private Drawable defaultConnectIcon;
        private Drawable defaultConnectBackground;
        private ColorStateList defaultConnectColors;
        public Mholder(View view) {
            super(view);
            msg_check_view = (LinearLayout) view.findViewById(R.id.msg_check_view);
            LinearUser = (LinearLayout) view.findViewById(R.id.LinearUser);
            ivProfile1 = (CircleImageView) view.findViewById(R.id.ivProfile1);
            txtName = (TextView) view.findViewById(R.id.txtName);
            txtTime = (TextView) view.findViewById(R.id.txtTime);
            txtMessage = (TextView) view.findViewById(R.id.txtMessage);
            txt_Mutual_friend_count = (TextView) view.findViewById(R.id.txt_Mutual_friend_count);
            txtConnect = (TextView) view.findViewById(R.id.tv_connect);
            llCross = (LinearLayout) view.findViewById(R.id.ll_cross);
            llConnect = (LinearLayout) view.findViewById(R.id.ll_connect);
            llMessage = (LinearLayout) view.findViewById(R.id.ll_msg);
            ivConnect = (ImageView) view.findViewById(R.id.iv_connect);
            ivOption = (LinearLayout) view.findViewById(R.id.ll_option);
            // Set once per new holder; binding restores this label and the initial look below.
            txtConnect.setText("Connected");
            defaultConnectIcon = ivConnect.getDrawable();
            defaultConnectBackground = llConnect.getBackground();
            defaultConnectColors = txtConnect.getTextColors();
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });

        }
    }

    /**
     * The listener field and addListener both use ConnectedAdapter.ConnectedListener rather than
     * this interface.
     */
    public interface ConnectedListener {
        void messageList(String str, String str2);

        void onClick(Result result);

        void profileClick(String str);

        void statusConnected(String str, String str2);
    }

    public int getItemCount() {
        return mChat.size();
    }

    public ConnectedFriendsAdapter(Context context, ArrayList<FriendsCurrentLocationModel> list) {
        this.mContext = context;
        this.mChat = list;
        this.baseActivity = (BaseActivity) context;
    }

    public Mholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Mholder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_connected_friends, viewGroup, false));
    }

    /**
     * Triggers a full refresh, so later rows rebind with their shifted positions.
     */
    private void removeItem(int i) {
        this.mChat.remove(i);
        notifyDataSetChanged();
    }

    public void addAll(List<FriendsCurrentLocationModel> list) {
        // Logs each incoming username and status before the list is replaced.
        for (int i = 0; i < list.size(); i++) {
            Log.e("tracerdev",
                    "addAll: " + list.get(i).getUsername() + " status : " + list.get(i).getStatus());
        }
        // The list is cleared in place instead of reassigned, so the caller's reference keeps
        // seeing the new contents.
        if (mChat.size() > 0) {
            mChat.clear();
        }
        mChat.addAll(list);
        notifyDataSetChanged();
    }

    public void onBindViewHolder(final Mholder mholder, final int position) {

        final FriendsCurrentLocationModel chat = mChat.get(position);
        mholder.txtName.setText(chat.getName());
        try {
            // A count above zero shows, for example, "2 mutual friends". A zero count or any
            // exception while reading it hides the line.
            if (mChat.get(position).getMutual_friends_count() > 0) {
                mholder.txt_Mutual_friend_count
                        .setText(mChat.get(position).getMutual_friends_count() + " mutual friends");
                mholder.txt_Mutual_friend_count.setVisibility(View.VISIBLE);
            } else {
                mholder.txt_Mutual_friend_count.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            mholder.txt_Mutual_friend_count.setVisibility(View.GONE);

        }

        String avator = chat.getAvator();
        // A missing or empty avatar URL sets the default drawable explicitly, so a recycled row
        // never shows the previous friend's picture.
        if (chat.getAvator() == null || chat.getAvator().isEmpty()) {
            mholder.ivProfile1.setImageResource(R.drawable.user);
        } else {
            Log.i("USERIMAGE", "image: " + avator);
            Picasso.get().load(avator).into(mholder.ivProfile1);
        }

        // The username fills the secondary line, and the line hides only when the username is
        // null.
        if (chat.getUsername() != null) {
            mholder.txtMessage.setText(chat.getUsername());
            mholder.msg_check_view.setVisibility(View.VISIBLE);
        } else {
            mholder.txtMessage.setText("");
            mholder.msg_check_view.setVisibility(View.GONE);
        }
        // The dismiss control is hidden on every bind, so its click handler cannot be reached from
        // the row.
        mholder.llCross.setVisibility(View.GONE);
        // Restores the label and the captured colours, icon and background, undoing any grey
        // "Unconnect" styling a tap left on this recycled view.
        mholder.txtConnect.setText("Connected");
        mholder.txtConnect.setTextColor(mholder.defaultConnectColors);
        mholder.ivConnect.setImageDrawable(mholder.defaultConnectIcon);
        mholder.llConnect.setBackground(mholder.defaultConnectBackground);
        mholder.ivProfile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.profileClick(chat.getWp_user_id());
            }
        });
        mholder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.profileClick(chat.getWp_user_id());

            }
        });
        mholder.llCross.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ConnectedFriendsAdapter.this.removeItem(position);
            }
        });
        mholder.llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the user id, wp user id, display name and avatar to the listener.
                listener.messageList(chat.getUser_id(), chat.getWp_user_id(), chat.getName(), chat.getAvator());
            }
        });
        mholder.ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is anchored to the options view and inflated from poupup_menu.
                PopupMenu popup = new PopupMenu(mContext, mholder.ivOption);
                popup.getMenuInflater().inflate(R.menu.poupup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Any menu entry removes the connection
                        Session.getRemoveConnectionInterface(chat.getUser_id());
                        // The row is dropped only after Session is called, and the whole list
                        // refreshes.
                        removeItem(position);
                        return true;
                    }
                });
                popup.show();
            }
        });
        mholder.llConnect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Bind always sets "Connected", so a first tap takes the else branch: it sends
                // "Connect", relabels the button "Unconnect" and removes the row. The
                // Accept/Unconnect branch runs only if the label has changed on a view that has
                // not been rebound.
                if (mholder.txtConnect.getText().toString().equalsIgnoreCase("Accept") ||
                        mholder.txtConnect.getText().toString().equalsIgnoreCase("Unconnect")) {
                    mholder.ivConnect.setImageResource(R.drawable.connectd);
                    mholder.txtConnect.setText("Connected");
                    listener.statusConnected("" + chat.getUser_id(), "Connected");
                    mholder.txtConnect.setTextColor(mContext.getResources().getColor(R.color.dark_grayy));
                } else {
                    mholder.ivConnect.setImageResource(R.drawable.connectd);
                    listener.statusConnected("" + chat.getUser_id(), "Connect");
                    mholder.txtConnect.setText("Unconnect");
                    mholder.txtConnect.setTextColor(mContext.getResources().getColor(R.color.dark_grayy));
                    mChat.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, mChat.size());
                }
                // Both branches finish with the grey background, which the next bind replaces with
                // the captured default.
                mholder.llConnect.setBackground(mContext.getResources().getDrawable(R.drawable.btn_unconnect_grey));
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

    public void addListener(ConnectedAdapter.ConnectedListener connectedListener) {
        this.listener = connectedListener;
    }
}
