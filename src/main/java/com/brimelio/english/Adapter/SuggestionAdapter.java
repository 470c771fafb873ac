/*
 * Drives a RecyclerView of suggestion cards built from Result items. An item whose typeList is "1"
 * is a profile-completeness prompt; the others are people to connect with, follow or message.
 * getItemViewType picks the layout from typeList, onCreateViewHolder inflates it and creates the
 * preferences wrapper, and the Mholder overload of onBindViewHolder fills the row and wires its
 * buttons. Most taps are reported through a SuggestionListener, which must be set with addListener
 * first, while profile-completion and chat taps start activities directly. Data arrives through
 * addAll, addAllOnTop or addItem, each working on the constructor's list and refreshing every row.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimelio.english.ChatActivity;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter {
    private Context mContext;
    public ArrayList<Result> mChat;
    public SuggestionListener listener;
    /**
     * View type codes; they only need to differ from each other, since they are compared only
     * within this adapter.
     */
    private final int NORMAL = 100;
    private final int INSTAGRAM = 101;
    public String id;
    /**
     * Created in onCreateViewHolder, so it is null until the first holder exists. Binding relies
     * on that order.
     */
    public SharedPrefrences prefrences;

    public BaseActivity baseActivity;

    public interface SuggestionListener {
        void onClick(Result chat);
        void profileClick(String dataId);
        void  moveToNextItem();

        void messageList(String id, String username, String photo);

        void removeRequest(String userId);

        void statusFollowed(String userid, String status,int pos);
        void statusConnected(String userid,String status,int pos);
    }

    public SuggestionAdapter(Context context, ArrayList<Result> mChat) {
        this.mContext = context;
        this.mChat = mChat;
         // The cast requires the context to be a BaseActivity; any other Context fails here with
         // ClassCastException.
         baseActivity = (BaseActivity) mContext;
    }

    /**
     * Removes by index and rebinds every row, so the positions captured by other rows' listeners
     * are refreshed.
     */
    private void removeItem(int position) {
        mChat.remove(position);

      notifyDataSetChanged();
    }

    public void addAll(List<Result> lst) {

        if (mChat.size() > 0) {
            mChat.clear();
        }
        mChat.addAll(lst);
        notifyDataSetChanged();
    }
    /**
     * New items go first, followed by old items whose username matches none in lst, ignoring case.
     * For example, old [a, b, c] and lst [B, d] give [B, d, a, c]. Duplicates inside lst itself
     * are kept.
     */
    public void addAllOnTop(List<Result> lst) {

        // Old entries are copied first because mChat is cleared before the new ones are added.
        ArrayList<Result> oldData = new ArrayList();
        if (mChat.size() > 0) {
            oldData.addAll(mChat);
          mChat.clear();
        }
       mChat.addAll(lst);

        for(int i=0;i<lst.size();i++){
            for(int j=0;j<oldData.size();j++){

                if(lst.get(i).getUsername().equalsIgnoreCase(oldData.get(j).getUsername())){
                    // After a removal the next old item shifts into slot j. The j-- makes the loop
                    // check that slot again instead of skipping it.
                    oldData.remove(j);
                    j--;
                }

            }
        }
       mChat.addAll(oldData);
        notifyDataSetChanged();
    }

    /**
     * pos must lie between 0 and the current size, or ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    public void addItem(int pos,Result followers) {

        mChat.add(pos, followers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Only typeList "2" selects suggestion_adapter_item; every other value, including "1",
        // gets profile_complete_item_layout. A null typeList throws here.
        if(mChat.get(position).getTypeList().equalsIgnoreCase("2") ) {
            Log.d("VIEW", "Masuk Self Image");
            return  NORMAL;
        }
        else {
            Log.d("VIEW", "Masuk Opposite");
            return INSTAGRAM;
        }


    }

    public class Mholder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private TextView txtMessage;
        private TextView txtConnect;
        private ImageView ivProfile1;
        public ImageView llCross;
        public ImageView ivConnect;
        private LinearLayout llConnect;
        private LinearLayout llMessage;


        public Mholder(View v) {
            super(v);


            ivProfile1 = (ImageView) v.findViewById(R.id.ivProfile1);
            txtName = (TextView) v.findViewById(R.id.txtName);
            txtMessage = (TextView) v.findViewById(R.id.txtMessage);
            txtConnect= (TextView) v.findViewById(R.id.tv_connect);
            llCross=v.findViewById(R.id.cross);
            llConnect=v.findViewById(R.id.ll_connect);
            llMessage=v.findViewById(R.id.ll_msg);
            ivConnect=v.findViewById(R.id.iv_connect);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((Mholder) holder, position);
    }


    @Override
    public Mholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = null;
        // The same Mholder serves both layouts. An id missing from one layout leaves that field
        // null, and any bind that touches it fails.
        if (viewType == INSTAGRAM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_complete_item_layout, parent, false);
            // The preferences wrapper is recreated for each holder and kept in one shared field;
            // binding reads it for the completeness figure.
            prefrences = new SharedPrefrences(mContext);
        } else if (viewType == NORMAL) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_adapter_item, parent, false);
            prefrences = new SharedPrefrences(mContext);
        }
        return new Mholder(v);
    }




    public void onBindViewHolder(final Mholder holder, final int position) {
        final Result chat = mChat.get(position);
        Log.d("CUK",""+chat.getTypeList());
        // Completeness prompt: when profile data is saved, its percentage takes precedence over
        // the item's own value, so a stored 80 shows "80 %".
        if(chat.getTypeList().equalsIgnoreCase("1"))
        {

            if(prefrences.getProfileData()!=null) {
                holder.txtName.setText(prefrences.getProfileData().getProfile_completeness()+" %");
            }else {
                holder.txtName.setText(chat.getCompleteness()+" %");

            }
            holder.txtConnect.setText("Get Started");

        }else {



            holder.txtName.setText(chat.getDisplayname());
            String status = "Connect";
            // Label and background follow the flag. "1" gives connect with the green button, "2"
            // and "6" give message in blue, and "5" gives follow in the primary style. "0" and
            // unlisted flags keep the literal "Connect" and leave the background unchanged. A null
            // flag throws NullPointerException from the switch.
            switch (chat.getFlag()) {
                case "0":
                    status = "Connect";
                    break;
                case "1":
                    status = mContext.getString(R.string.connect);
                    holder.llConnect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                    break;
                case "2":
                case "6":
                    status = mContext.getString(R.string.message);
                    holder.llConnect.setBackgroundResource(R.drawable.button_blue);
                    break;
                case "5":
                    status = mContext.getString(R.string.follow);
                    holder.llConnect.setBackgroundResource(R.drawable.button_radious_primary);
                    break;

            }

            holder.txtConnect.setText(status);

            String url = chat.getPhoto();
            // Photos load with a 1.5 contrast filter at 160 by 160 pixels, and a failed load falls
            // back to a second Glide request. A missing or empty URL shows the user drawable
            // instead.
            if (chat.getPhoto() != null && !chat.getPhoto().isEmpty()) {
                Log.i("USERIMAGE", "image: " + url);

                try {
                    Glide.with(mContext).load(url).

                            apply(  com.bumptech.glide.request.RequestOptions
                                    .bitmapTransform(new jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation(1.5f)))
                            .override(160, 160).error(Glide.with(mContext).load("anotherImageURL")).into(holder.ivProfile1);
                } catch (Exception e) {
                }
            } else {
                holder.ivProfile1.setImageResource(R.drawable.user);
            }



            // Setting "" when hometown is null clears any text a recycled row still shows.
            if(chat.getHometown()!=null) {
                holder.txtMessage.setText(chat.getHometown());
            }else {
                holder.txtMessage.setText("");

            }

        }
        holder.ivProfile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.profileClick(chat.getUserid());
            }
        });
        holder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.profileClick(chat.getUserid());
            }
        });

       // Uses this bind's captured position. The row is removed before the callback, and
       // profile-completeness rows are dropped locally without telling the listener.
       holder.llCross.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               removeItem(position);
               if (!chat.getTypeList().equalsIgnoreCase("1")) {
                   listener.removeRequest("" + chat.getUserid());
               }
           }
       });
       holder.llMessage.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {


               // Shows the interaction background, then restores round_message after 1000 ms
               // through a Handler on the current thread's looper. The messageList callback fires
               // straight away, without waiting for that delay.
               holder.llMessage.setBackgroundResource(R.drawable.round_interaction_message);
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       holder.llMessage.setBackgroundResource(R.drawable.round_message);

                   }
               }, 1000);

               listener.messageList(""+chat.getUserid(),chat.getUsername(),chat.getPhoto());
           }
       });
       holder.llConnect.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Other rows branch on the label text set during bind, compared ignoring case.
               // "Connect" reports "Connected", "Follow" reports "1", and "Following", "Connected"
               // or "Message" open the chat. A label matching none of these does nothing.
               if(chat.getTypeList().equalsIgnoreCase("1")) {
                   Intent iData = new Intent(mContext, ProfileActivity.class);

                   mContext.startActivity(iData);
               }else{
                   if(holder.txtConnect.getText().toString().equalsIgnoreCase("Connect")){
                       listener.statusConnected(""+chat.getUserid(),"Connected",position);
                   }else if(holder.txtConnect.getText().toString().equalsIgnoreCase("Follow")){
                       listener.statusFollowed(""+chat.getUserid(),"1",position);
                   }else  if(holder.txtConnect.getText().toString().equalsIgnoreCase("Following") || holder.txtConnect.getText().toString().equalsIgnoreCase("Connected")|| holder.txtConnect.getText().toString().equalsIgnoreCase("Message")){

                       // Chat opens with the user id, display name and photo from this row's item
                       // as extras.
                       Intent intent = new Intent(mContext, ChatActivity.class);
                       intent.putExtra("userid", chat.getUserid());
                       intent.putExtra("username",chat.getDisplayname());
                       intent.putExtra("photo",chat.getPhoto());
                       mContext.startActivity(intent);
                   }
               }
           }
       });



    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    public void addListener(SuggestionListener listener) {
        this.listener = listener;
    }



    /**
     * Returns the live list; changes made through it show only after the caller triggers a notify
     * call.
     */
    public List<Result> getData() {
        return mChat;
    }
}
