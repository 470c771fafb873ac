package com.brimelio.english.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brimelio.english.Model.Chatmember;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Chat list with an optional loading row: while isLoaderVisible is set, the last entry is a
 * placeholder Chatmember drawn with item_loading.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ChatmemberListener listener;
    private boolean isLoaderVisible = false;
    public BaseActivity baseActivity;
    public ArrayList<Chatmember> mChat;
    private Context mContext;
    public Calendar today = Calendar.getInstance();
    public Calendar messageDate = Calendar.getInstance();
    public String id;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;

    public ChatAdapter(Context mContext, ArrayList<Chatmember> mChat) {
        this.mContext = mContext;
        this.mChat = mChat;
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        baseActivity = (BaseActivity) mContext;
    }

    public void addAll(List<Chatmember> arrayList) {
        if (mChat.size() > 0) {
            mChat.clear();
        }
        mChat.addAll(arrayList);
        notifyDataSetChanged();
    }
    /**
     * Appends a page and then rewrites the stored chat cache with the whole list, so the cache
     * matches what is shown.
     */
    public void addItems(List<Chatmember> arrayList, SharedPrefrences sharedPrefrences) {
        mChat.addAll(arrayList);
        Log.d("Add_Item","addItems: "+arrayList.size()+" ==> "+mChat.size());
        sharedPrefrences.clearChatCache();
        sharedPrefrences.setChatmemberData(mChat);
        notifyDataSetChanged();
    }

    /**
     * Adds an empty Chatmember so the list has a slot for the loading row; removeLoading takes it
     * off again.
     */
    public void addLoading() {
        isLoaderVisible = true;
        mChat.add(new Chatmember());
        notifyItemInserted(mChat.size() - 1);
    }

    public List<Chatmember> getChatMembersData(){
        Log.d("ChatMembersData","getChatMembersData: "+mChat.size());
        return mChat;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the loader, and only while isLoaderVisible is set.
        return isLoaderVisible ? position == mChat.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL : VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_LOADING:
                break;
            case VIEW_TYPE_NORMAL:
                Mholder mholder = (Mholder) holder;
                Chatmember chatMember = mChat.get(position);
                Log.d("ChatName","onBindViewHolder: "+chatMember.getName());
                // Only the first word of the name is shown; getName must not return null.
                mholder.txtName.setText(chatMember.getName().split(" ")[0]);
                if (chatMember.getLastMessageDate() == null || chatMember.getLastMessageDate().equals("")) {
                    mholder.txtTime.setText("");
                } else {

                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MMM-dd");
                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("hh:mm:ss aaa");
                        // The stored time is read as Asia/Shanghai time, so messageDate holds that
                        // instant; dateFormat1 and dateFormat2 then print it in the device's zone.
                        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                        String time = dateFormat.format(dateFormat.parse(chatMember.getLastMessageDate()));
                        messageDate.setTime(dateFormat.parse(time));
                        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                        // Passing now through the same format drops milliseconds, so both times
                        // are compared at whole-second precision.
                        String date2 = dateFormat.format(today.getTime());
                        today.setTime(dateFormat.parse(date2));


                        long difference = today.getTimeInMillis() - messageDate.getTimeInMillis();

                        // Integer division truncates, e.g. a 90-minute gap gives hours 1 and min
                        // 90, so the clock time is shown.
                        long hours = difference / (60 * 60 * 1000);
                        long min = difference / (60 * 1000);
                        Log.d("Check_Message_Date","onBindViewHolder: "+dateFormat2.format(messageDate.getTime()));
                        // Over 12 hours shows the date, under one hour the minutes, anything
                        // between the clock time.
                        if (hours > 12) {

                            String date = dateFormat1.format(messageDate.getTime());
                            mholder.txtTime.setText(date);

                        } else if (hours < 1) {

                            String time_min = min + " min";
                            // A message time ahead of now gives a negative count, which is shown
                            // as "0 min".
                            if(time_min.contains("-")){
                                mholder.txtTime.setText("0 min");
                            }else{
                                mholder.txtTime.setText(time_min);
                            }
                        } else {
                            mholder.txtTime.setText(dateFormat2.format(messageDate.getTime()));
                        }

                    } catch (Exception e) {
                        // Any parse failure falls back to the raw date string.
                        mholder.txtTime.setText(chatMember.getLastMessageDate() + "");
                    }


                }

                mholder.tvMessageCount.setText(chatMember.getUnread());
                String profileUrl = chatMember.getPhoto();
                // An empty photo or the literal text "null" gets the default avatar.
                if (chatMember.getPhoto().isEmpty() || chatMember.getPhoto().equals("null")) {
                    mholder.ivProfile1.setImageResource(R.drawable.user);
                } else {
                    Log.i("USERIMAGE", "image: " + profileUrl);

                    Picasso.get().load(profileUrl).into(mholder.ivProfile1, null);
                }

                mholder.txtMessage.setText(Html.fromHtml(chatMember.getLastMessage()));
                // Any unread value other than "0" highlights the row with the count, the marker
                // and bold black text; otherwise the text is grey and normal.
                if (!chatMember.getUnread().equals("0")) {
                    mholder.tvMessageCount.setVisibility(View.VISIBLE);
                    mholder.ivUnread.setVisibility(View.VISIBLE);
                    mholder.txtMessage.setTypeface(null, Typeface.BOLD);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mholder.txtMessage.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    } else {
                        mholder.txtMessage.setTextColor(mContext.getResources().getColor(R.color.black));
                    }

                } else {
                    mholder.tvMessageCount.setVisibility(View.GONE);
                    mholder.ivUnread.setVisibility(View.GONE);
                    mholder.txtMessage.setTypeface(null, Typeface.NORMAL);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mholder.txtMessage.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                    } else {
                        mholder.txtMessage.setTextColor(mContext.getResources().getColor(R.color.grey));
                    }
                }
                Log.d("UNREAD_CHAT", chatMember.getUnread());
                if (chatMember.getOnline().equals("1")) {
                    mholder.txtOnline.setVisibility(View.VISIBLE);
                }

                if (chatMember.getRegion() != null) {
                    // E.g. region "X" and country "Y" give "(X, Y)".
                    String region = "(" + chatMember.getRegion() + ", " + chatMember.getCountry() + ")";
                    mholder.txtRegion.setText(region);
                } else {
                    mholder.txtRegion.setText("");
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new Mholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_adapter, parent, false));
            case VIEW_TYPE_LOADING:
                return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));

            default:
                return null;
        }
    }

    /**
     * Expects addLoading to have run, so the last entry is the placeholder.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = mChat.size() - 1;
        Chatmember item = getItem(position);
        if (item != null) {
            mChat.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Appends without touching the chat cache, unlike addItems.
     */
    public void updateList(List<Chatmember> list) {
        mChat.addAll(list);
        notifyDataSetChanged();
    }

    public static class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressHolder(View view) {
            super(view);
        }
    }

    public void addListener(ChatmemberListener listener) {
        this.listener = listener;
    }

    public Chatmember getItem(int position) {
        return mChat.get(position);
    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    public class Mholder extends RecyclerView.ViewHolder {

        public TextView txtName, txtTime, txtMessage, txtOnline;
        public TextView tvMessageCount, txtRegion;
        public CircleImageView ivProfile1;
        public ImageView ivUnread;

        public Mholder(final View itemView) {
            super(itemView);
            ivProfile1 = itemView.findViewById(R.id.ivProfile1);
            txtName = itemView.findViewById(R.id.txtName);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            txtRegion = itemView.findViewById(R.id.txtRegion);
            ivUnread = itemView.findViewById(R.id.ivUnread);
            tvMessageCount = itemView.findViewById(R.id.txtMsgCount);
            txtOnline = itemView.findViewById(R.id.txtOnline);
            try {
                itemView.setOnClickListener(view -> onItemClick(view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onItemClick(View view) {
            // addListener must have been called before a row is tapped.
            listener.onClick(mChat.get(getAdapterPosition()));
        }
    }

    public interface ChatmemberListener {
        public void onClick(Chatmember chatmember);
    }

}
