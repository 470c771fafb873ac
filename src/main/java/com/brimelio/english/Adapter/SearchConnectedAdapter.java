/*
 * Lists suggested users in a RecyclerView, each row showing name, photo, hometown and
 * mutual-friend count, with connect, dismiss, message and profile controls. The adapter keeps the
 * very list passed to its constructor, so addAll, the dismiss button and the connect button all
 * change that list and then notify the view. A connect tap reports a status string through
 * SearchConnectedListener, drops the row and sets TimeLineNative.isAnyThingUpdate. Dismissing the
 * final row calls CrossListener.closeClicked once the list is empty, and the message icon opens
 * ChatActivity. SearchConnectedListener comes from addListener, not the constructor, so it has to
 * be set before any row is tapped.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.ChatActivity;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.fragment.TimeLineNative;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public class SearchConnectedAdapter extends RecyclerView.Adapter<SearchConnectedAdapter.Mholder> {

    private Context mContext;
    public String id;
    public ArrayList<Result> mChat;
    public CrossListener crossListener;
    public BaseActivity baseActivity;
    public int count;
    /**
     * Set only by addListener, and read by the row, name, photo and connect click handlers.
     */
    public SearchConnectedListener listener;

    /**
     * The context must be a BaseActivity, since it is cast to one here and the cast throws
     * ClassCastException otherwise.
     */
    public SearchConnectedAdapter(Context mContext, ArrayList<Result> mChat,CrossListener crossListener) {
        this.mContext = mContext;
        this.mChat = mChat;
        baseActivity = (BaseActivity) mContext;
        this.crossListener=crossListener;
    }

    /**
     * Removes by index and then redraws every row, so later rows shift down by one: removing index
     * 1 of [A, B, C] leaves C at index 1.
     */
    private void removeItem(int position) {
        mChat.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Host callbacks: onClick for a whole-row tap, onProfileClickedInvite with the username for a
     * photo or name tap, and updateStatusInviteConnected with the user id and a status string for
     * a connect tap.
     */
    public interface SearchConnectedListener {
        void onClick(Result searchConnectedModel);
        void onProfileClickedInvite(String userName);
        void updateStatusInviteConnected(String userId,String status);

    }
    public interface CrossListener
    {
        void closeClicked(String s);
        void messageList(String name,String photo,String userid);
    }

    /**
     * Replaces the contents rather than appending, then redraws everything; an empty argument
     * leaves the list empty.
     */
    public void addAll(List<Result> mChat)
    {
        if (this.mChat.size()>0)
        {
            this.mChat.clear();
        }
        this.mChat.addAll(mChat);
        notifyDataSetChanged();
    }

    @Override
    public Mholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_invite, viewGroup, false);
        return new Mholder(view);
    }

    @Override
    public void onBindViewHolder(final Mholder mholder, final int position) {
        // Every click handler set below acts on this item, the one at the position given to this
        // bind.
        final Result chat = mChat.get(position);
        mholder.txtName.setText(chat.getUsername());
        String photo=chat.getPhoto();
        // A null or empty photo falls back to the bundled user drawable; otherwise Picasso loads
        // the URL into the circular image.
        if (chat.getPhoto()!=null&&!chat.getPhoto().isEmpty()) {
            Log.i("USERIMAGE", "image: " + photo);
            Picasso.get().load(photo).into(mholder.ivProfile1);

        }
        else{
            mholder.ivProfile1.setImageResource(R.drawable.user);
        }
        // A null hometown clears the text and hides its row; an empty one only hides the row; any
        // other value is shown.
        if(chat.getHometown()!=null){
            if("".equalsIgnoreCase(chat.getHometown()))
            {
                mholder.msg_check_view.setVisibility(View.GONE);
            }else {
                mholder.txtMessage.setText( chat.getHometown());
                mholder.msg_check_view.setVisibility(View.VISIBLE);
            }
        }else {
            mholder.txtMessage.setText( "");
            mholder.msg_check_view.setVisibility(View.GONE);

        }

        // A count of 3 shows "3 mutual friends", and 0 or less hides the label; any exception
        // while reading the count also hides it instead of failing the bind.
        try {
            if(mChat.get(position).getMutual_friends_count() > 0)
            {
                mholder.txt_Mutual_friend_count.setText(mChat.get(position).getMutual_friends_count()+" mutual friends");
                mholder.txt_Mutual_friend_count.setVisibility(View.VISIBLE);
            }
            else {
                mholder.txt_Mutual_friend_count.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
            mholder.txt_Mutual_friend_count.setVisibility(View.GONE);
        }
        // Uses the position passed to this bind, not the holder's current adapter position.
        mholder.llCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the last card closes the whole list once it is empty
                if (position == getItemCount() - 1) {
                    removeItem(position);
                    if (mChat.size() == 0) {
                        crossListener.closeClicked("invite");
                    }
                }
                else
                {
                    removeItem(position);
                }
            }
        });
        // A recycled row may still show a tapped row's label, icon and background, and the label
        // picks the status sent below, so each bind puts back the row's initial look.
        mholder.txtConnect.setText(mholder.defaultConnectText);
        mholder.ivConnect.setImageDrawable(mholder.defaultConnectIcon);
        mholder.llConnect.setBackground(mholder.defaultConnectBackground);
        mholder.llConnect.setOnClickListener(view -> {
            // A label of Accept or Unconnect, in any case, sends "Request Sent"; any other label,
            // such as the layout's initial text, sends "Connect" and swaps in the connected icon.
            if (mholder.txtConnect.getText().toString().equalsIgnoreCase("Accept") || mholder.txtConnect.getText().toString().equalsIgnoreCase("Unconnect") ) {

                listener.updateStatusInviteConnected("" + chat.getUserid(), "Request Sent");
                mholder.txtConnect.setText("Connected");
                mChat.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows from this position to the end, so their click handlers pick up
                // their new, shifted positions.
                notifyItemRangeChanged(position, mChat.size());
                TimeLineNative.isAnyThingUpdate = true;
                mholder.llConnect.setBackground(this.mContext.getResources().getDrawable(R.drawable.btn_unconnect_grey));

            } else {

                mholder.ivConnect.setImageResource(R.drawable.connectd);
                listener.updateStatusInviteConnected("" + chat.getUserid(), "Connect");
                mholder.txtConnect.setText("Unconnect");
                mChat.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mChat.size());
                TimeLineNative.isAnyThingUpdate = true;
                mholder.llConnect.setBackground(this.mContext.getResources().getDrawable(R.drawable.btn_unconnect_grey));
            }
        });
        mholder.ivProfile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onProfileClickedInvite(chat.getUsername());
            }
        });
        mholder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onProfileClickedInvite(chat.getUsername());
            }
        });
        mholder.messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with this user, passing userid, username and photo as intent
                // extras.
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("userid",chat.getUserid());
                intent.putExtra("username", chat.getUsername());
                intent.putExtra("photo", chat.getPhoto());
                mContext.startActivity(intent);
            }
        });

    }

    public void addListener(SearchConnectedListener itemClickListener) {
        this.listener = itemClickListener;

    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }


    /**
     * Looks up the row's views once; the whole-row click is set here rather than per bind, so it
     * reads the holder's current position when tapped.
     */
    public class Mholder extends RecyclerView.ViewHolder {
        private TextView txtName, txtMessage, txtConnect, txt_Mutual_friend_count, txtTime;
        private CircleImageView ivProfile1;
        public ImageView ivConnect,messageIcon;
        private LinearLayout acceptContainer, llConnect, llCross,LinearUser,msg_check_view;
        private CharSequence defaultConnectText;
        private Drawable defaultConnectIcon, defaultConnectBackground;


        public Mholder(View itemView) {
            super(itemView);
            msg_check_view = itemView.findViewById(R.id.msg_check_view);
            txtConnect = itemView.findViewById(R.id.tv_connect);
            txt_Mutual_friend_count = itemView.findViewById(R.id.txt_Mutual_friend_count);
            LinearUser = itemView.findViewById(R.id.LinearUser);
            ivProfile1 = itemView.findViewById(R.id.ivProfile1);
            txtName = itemView.findViewById(R.id.txtName);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            llCross = itemView.findViewById(R.id.ll_cross);
            llConnect = itemView.findViewById(R.id.ll_connect);
            ivConnect=itemView.findViewById(R.id.iv_connect);
            messageIcon=itemView.findViewById(R.id.messageIcon);
            acceptContainer = itemView.findViewById(R.id.acceptContainer);
            // The look of a new row, which onBindViewHolder restores on every bind.
            defaultConnectText = txtConnect.getText();
            defaultConnectIcon = ivConnect.getDrawable();
            defaultConnectBackground = llConnect.getBackground();
            count=0;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reflects removals made since the bind; NO_POSITION means
                    // the row has no valid place in the list, and the tap is ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onClick(mChat.get(adapterPosition));

                }
            });
        }



    }

}
