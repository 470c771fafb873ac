/*
 * Binds chat member rows with name, last-message time, avatar and location, and passes the member
 * of a tapped row to the registered listener. The adapter shows the list handed to its
 * constructor, and addAll refills that same list in place. The time text is the clock time for
 * recent messages, the date for messages more than 12 hours old, and the raw stored string if it
 * cannot be parsed. The context must be a BaseActivity, because the constructor casts it.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.Chatmember;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class MyChatAdapter extends RecyclerView.Adapter<MyChatAdapter.Mholder> {
    private Context mContext;
    /**
     * today is reset on each bind, so message age is measured from bind time.
     * messageDate is one Calendar shared by every bind.
     */
    public Calendar today = Calendar.getInstance(), messageDate = Calendar.getInstance();
    public BaseActivity baseActivity;
    public ArrayList<Chatmember> mChat;
    public ChatmemberListener listener;

    public String id;

    /**
     * Clears and refills the list object received in the constructor instead of replacing it, so
     * any caller holding that list sees the new contents; every row is then redrawn.
     */
    public void addAll(List<Chatmember> chatMembers) {
        if (mChat.size() > 0)
            mChat.clear();
        mChat.addAll(chatMembers);
        notifyDataSetChanged();
    }


    public MyChatAdapter(Context context, ArrayList<Chatmember> mChat) {
        this.mContext = context;
        this.mChat = mChat;
        // The cast throws ClassCastException if the context is not a BaseActivity.
        baseActivity = (BaseActivity) mContext;
    }


    @NonNull
    @Override
    public Mholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat, parent, false);
        return new Mholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Mholder holder, int position) {

        Chatmember users = mChat.get(position);

        holder.txtName.setText(users.getUname());

        String messageTime;

        // A null or empty date gives a blank time label.
        if (users.getLastMessageDate() == null || users.getLastMessageDate().equals("")) {
            messageTime = "";
            holder.txtTime.setText(messageTime);
        } else {
            try {
                // The formats use the device's default locale and time zone, so the stored string
                // is read as local time.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DateFormat sdf1 = new SimpleDateFormat("yyyy-MMM-dd");
                DateFormat sdf2 = new SimpleDateFormat("HH:mm");
                Date date = sdf.parse(users.getLastMessageDate());
                messageDate.setTime(date);
                today = Calendar.getInstance();
                long diff = today.getTimeInMillis() - messageDate.getTimeInMillis(); //result in millis
                // Integer division truncates, so 12 h 59 min gives 12 and still shows the time,
                // while 13 h or more shows the date. A date in the future gives a negative count
                // and shows the time.
                long hours = diff / (60 * 60 * 1000);
                // Older than 12 hours shows the date, otherwise the time
                messageTime = sdf2.format(messageDate.getTime());
                if (hours > 12) messageTime = sdf1.format(messageDate.getTime());
                holder.txtTime.setText(messageTime);
            } catch (Exception e) {
                // Any exception from parsing or formatting falls back to the stored text as it is.
                holder.txtTime.setText("" + users.getLastMessageDate());
            }
        }

        String imageurl = users.getPhoto();
        // An empty photo value or the literal text "null" uses the bundled user drawable, and
        // anything else is loaded by Picasso.
        if (users.getPhoto().isEmpty() || users.getPhoto().equals("null")) {
            holder.ivProfile1.setImageResource(R.drawable.user);
        } else {
            Log.i("USERIMAGE", "image: " + imageurl);
            RequestCreator request = Picasso.get().load(imageurl);
            request.into(holder.ivProfile1);
        }

        // The location is shown as country/region, and it is shown only when a region is set.
        if (users.getRegion() != null) {
            String val = users.getCountry() + "/" + users.getRegion();
            holder.txtLocation.setText(val);
        } else {
            holder.txtLocation.setText("");
        }

    }

    /**
     * Holds one listener and replaces any earlier one. It must be set before the first tap,
     * because the click handler calls it without checking.
     */
    public void addListener(ChatmemberListener chatmemberListener) {
        this.listener = chatmemberListener;

    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    public interface ChatmemberListener {
        void onClick(Chatmember result);
    }

    public class Mholder extends RecyclerView.ViewHolder {

        private CircleImageView ivProfile1;
        private TextView txtName, txtTime;
        private LinearLayout LinearUser;
        private TextView txtLocation;

        public Mholder(@NonNull View itemView) {
            super(itemView);
            LinearUser = itemView.findViewById(R.id.LinearUser);
            ivProfile1 = itemView.findViewById(R.id.ivProfile1);
            txtName = itemView.findViewById(R.id.txtName);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtLocation = itemView.findViewById(R.id.txtLocation);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs while the row is being removed or the data has changed
                    // and has not yet been laid out again, so the tap is ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onClick(mChat.get(position));
                }
            });
        }
    }

}
