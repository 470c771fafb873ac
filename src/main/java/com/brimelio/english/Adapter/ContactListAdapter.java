/*
 * Renders contact suggestions with name, status button, mutual-friend count, photo and hometown,
 * and turns taps into calls on a ContactListListener set through addListener. At bind time the
 * status text sets the button's colour. At tap time it decides which request is sent, and the
 * label is then rewritten locally. A tap on the photo or the name reports the item's wp user id.
 * The constructor casts its context to BaseActivity, so only a BaseActivity can host it.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brimelio.english.Model.ContactListData;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.fragment.TimeLineNative;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.Mholder> {

    public List<ContactListData> mChat;
    /**
     * Set by addListener. Every click handler calls through it, so it must be set before a row can
     * be tapped.
     */
    public ContactListListener listener;
    public String id;
    public BaseActivity baseActivity;
    private Context mContext;



    public ContactListAdapter(Context mContext, List<ContactListData> mChat) {
        this.mContext = mContext;
        this.mChat = mChat;
        // Throws ClassCastException when the context is not a BaseActivity.
        baseActivity = (BaseActivity) mContext;
    }

    @Override
    public ContactListAdapter.Mholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.connected_adapter, parent, false);
        return new ContactListAdapter.Mholder(itemView);
    }

    @Override
    public void onBindViewHolder(final ContactListAdapter.Mholder holder, final int position) {
        final ContactListData chat = mChat.get(position);
        // The display name is parsed as HTML, so its entities and tags are rendered instead of
        // shown literally.
        holder.txtName.setText(Html.fromHtml(chat.getDisplayname()));
        holder.txtConnect.setText(chat.getStatus());

        // Only the label "Follow" (trimmed, exact case) reaches the dark blue branch. "Request Sent"
        // gets the grey background, and every other status gets the green colour.
        if (!holder.txtConnect.getText().toString().trim().equals("Follow")
                && !holder.txtConnect.getText().toString().equalsIgnoreCase("Request Sent")) {
            holder.llConnect.setBackgroundColor(mContext.getResources().getColor(R.color.connect_green));

        } else {
            if (holder.txtConnect.getText().toString().equalsIgnoreCase("Request Sent")) {
                holder.llConnect.setBackgroundResource(R.drawable.btn_request_sent_greay);
            } else {
                holder.llConnect.setBackgroundColor(mContext.getResources().getColor(R.color.dark_blue));
            }
        }

        try {
            // (1 - 1) is zero, so the label shows for any positive count; for example, 3 gives "3
            // mutual friends". Zero or a negative count hides it, and so does any exception thrown
            // while reading or formatting the count.
            if (mChat.get(position).getMutual_friends_count() > (1 - 1)) {
                holder.mutual_friend_count.setText(mChat.get(position).getMutual_friends_count() + " mutual friends");
                holder.mutual_friend_count.setVisibility(View.VISIBLE);
            } else {
                holder.mutual_friend_count.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.mutual_friend_count.setVisibility(View.GONE);
        }

        // A null or empty photo URL falls back to the bundled user drawable. Otherwise Picasso
        // loads the URL, and the URL is logged under the tag USERIMAGE.
        String image_url = chat.getPhoto();
        if (chat.getPhoto() == null || chat.getPhoto().isEmpty()) {
            holder.ivProfile1.setImageResource(R.drawable.user);
        } else {
            Log.i("USERIMAGE", "image: " + image_url);
            Picasso.get().load(image_url).into(holder.ivProfile1, null);
        }

        // Only null hides the hometown row; an empty string keeps it visible with blank text. Both
        // branches set the text because the holder may be recycled.
        if (chat.getHometown() != null) {
            holder.msg_check_view.setVisibility(View.VISIBLE);
            holder.txtMessage.setText(chat.getHometown());
        } else {
            holder.msg_check_view.setVisibility(View.GONE);
            holder.txtMessage.setText("");
        }

        // The photo and the name both report the wp user id, which is a separate field from the
        // userid used for follow and connect requests.
        holder.ivProfile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.profileClick(chat.getWp_user_id());
            }
        });

        holder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.profileClick(chat.getWp_user_id());
            }
        });

        holder.llConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read from the view when tapped, so the branch matches what is on
                // screen. "Connect" (any case) sends statusConnected with "Connected" and turns
                // the button into a grey "Request Sent". "Follow" sends statusFollowed with "1"
                // and shows "Following". Any other label does nothing, including the two just set,
                // so a second tap sends no repeat request.
                if (holder.txtConnect.getText().toString().equalsIgnoreCase("Connect")) {
                    // The empty-string concatenation passes userid on as a String.
                    listener.statusConnected(chat.getUserid()+"", "Connected");
                    // The static flag on TimeLineNative is set only on the two branches that send
                    // a request, and nothing here clears it.
                    TimeLineNative.isAnyThingUpdate = true;
                    holder.txtConnect.setText("Request Sent");
                    holder.llConnect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                } else if(holder.txtConnect.getText().toString().equalsIgnoreCase("Follow")){
                    listener.statusFollowed(chat.getUserid()+"", "1");
                    holder.txtConnect.setText("Following");
                    holder.llConnect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                    TimeLineNative.isAnyThingUpdate = true;
                }

            }
        });
    }

    /**
     * Replaces any earlier listener; the adapter holds only one.
     */
    public void addListener(ContactListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    /**
     * following_id receives the item's userid as text, while profileClick receives the wp user id.
     */
    public interface ContactListListener {
        void statusFollowed(String following_id, String status);
        void statusConnected(String following_id, String status);
        void profileClick(String id);
    }

     /**
      * Looks up the row's views once per inflation. The casts require the layout's widgets to have
      * these types.
      */
     public class Mholder extends RecyclerView.ViewHolder {
        private TextView txtName, txtTime, txtMessage,mutual_friend_count,txtConnect;
        private LinearLayout llCross, LinearUser,llConnect,llMessage,msg_check_view;
        public ImageView ivConnect;
        private CircleImageView ivProfile1;

        public Mholder(View itemView) {
            super(itemView);
            msg_check_view = (LinearLayout) itemView.findViewById(R.id.msg_check_view);
            LinearUser = (LinearLayout) itemView.findViewById(R.id.LinearUser);
            ivProfile1 = (CircleImageView) itemView.findViewById(R.id.ivProfile1);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            mutual_friend_count = (TextView)itemView.findViewById(R.id.mutual_friend_count);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            txtMessage = (TextView) itemView.findViewById(R.id.txtMessage);
            txtConnect = (TextView) itemView.findViewById(R.id.tv_connect);
            llCross = (LinearLayout) itemView.findViewById(R.id.ll_cross);
            llConnect = (LinearLayout) itemView.findViewById(R.id.ll_connect);
            llMessage = (LinearLayout) itemView.findViewById(R.id.ll_msg);
            ivConnect = (ImageView)  itemView.findViewById(R.id.iv_connect);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


}
