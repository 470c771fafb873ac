/*
 * Shows a list of suggested users, each with a photo, a display name and a follow button whose
 * label and colour come from the item's followed flag. The host fills the list with addAll, which
 * replaces the rows, or addAllIntoSingle, which appends to them. Taps on the photo or the button
 * reach the host through a ChatmemberListener registered with addListener. removeItem flips an
 * item's followed flag, sends the matching follow code to the server and redraws at once, without
 * waiting for the reply.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.Model.suggestedsellers.SuggestedListItem;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowedAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list object itself, so addAll and addAllIntoSingle
     * change that list in place, and the holders' click handlers read from it.
     */
    public ArrayList<SuggestedListItem> mChat;
    public String id;
    public ChatmemberListener listener;
    public BaseActivity baseActivity;
    private Context mContext;
    private SharedPrefrences preferences;

    public FollowedAdapter(Context mContext, ArrayList<SuggestedListItem> mChat, SharedPrefrences preferences) {
        this.mContext = mContext;
        this.mChat = mChat;
        this.preferences = preferences;
        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException here.
        this.baseActivity = (BaseActivity) mContext;
    }

    @NonNull
    @Override
    public Mholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_follow, parent, false);
        return new Mholder(view);
    }

    public void addAll(List<SuggestedListItem> items) {
        // Replaces the current rows with the given items, so an empty items list leaves the
        // adapter with no rows.
        if (mChat.size() > 0) {
            mChat.clear();
        }
        mChat.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends the given items after the rows already shown and keeps those rows.
     */
    public void addAllIntoSingle(List<SuggestedListItem> items) {
        mChat.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(final SuggestedListItem suggestedListItem) {

        // The flag is flipped before the request is sent. A followed value of "yes" in any case
        // becomes "No" and sends "0"; anything else, null included, becomes "Yes" and sends "1".
        // For example, an item holding "YES" ends up as "No" and the server is sent "0".
        String followString = "";
        if (suggestedListItem.getFollowed() != null && suggestedListItem.getFollowed().equalsIgnoreCase("yes")) {
            suggestedListItem.setFollowed("No");
            followString = "0";
        } else {
            suggestedListItem.setFollowed("Yes");
            followString = "1";
        }
        APIClient
                .getClient(mContext)
                .create(ApiInterface.class)
                .requestToPersonFollow(preferences.getUserData().getUsername(), preferences.getUserData().getToken(),
                        suggestedListItem.getUser_id(), followString).
                enqueue(new Callback<RequestToConnectModel>() {
                    @Override
                    public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {

                        // An HTTP error or a network failure only shows a toast; the flipped flag
                        // is not restored, so the row keeps the new state.
                        if (!response.isSuccessful()) {
                            Toast.makeText(mContext, "error occured", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                        Toast.makeText(mContext, "error occured", Toast.LENGTH_LONG).show();

                    }
                });
        // Runs right after enqueue, so the list redraws with the flipped flag before the server
        // answers.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((Mholder) holder, position);
    }

    public void onBindViewHolder(@NonNull final Mholder holder, final int position) {
        final SuggestedListItem chat = mChat.get(position);
        holder.txtName.setText(chat.getDisplay_name());
        // Uses the same case-insensitive "yes" test as removeItem, so a flip there turns this
        // button from unfollow on green to follow on blue, or back, on the next bind.
        if (chat.getFollowed() != null && chat.getFollowed().equalsIgnoreCase("yes")) {

            holder.followBtn.setText(mContext.getResources().getString(R.string.unfollow));
            holder.followBtn.setBackgroundColor(mContext.getResources().getColor(R.color.connect_green));
        } else {
            holder.followBtn.setText(mContext.getResources().getString(R.string.follow));
            holder.followBtn.setBackgroundColor(mContext.getResources().getColor(R.color.blue_btn));
        }
        String user_image = chat.getProfile_photo();

        // getProfile_photo must not be null here. An empty string or the literal text "null" falls
        // back to the bundled user drawable, which also replaces any image a recycled holder still
        // showed.
        if (!chat.getProfile_photo().isEmpty() && !chat.getProfile_photo().equals("null")) {

            Log.i("USERIMAGE", "image: " + user_image);

            Picasso.get().load(user_image).into(holder.ivProfile1);
        } else {
            holder.ivProfile1.setImageResource(R.drawable.user);
        }
    }

    /**
     * Must be called before the first tap, because the holder's click handlers call listener
     * without a null check.
     */
    public void addListener(ChatmemberListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    public interface ChatmemberListener {
        void onClick(SuggestedListItem suggestedListItem);

        void onFollowBtnClick(SuggestedListItem suggestedListItem);
    }

    public class Mholder extends RecyclerView.ViewHolder {

        private LinearLayout LinearUser;
        private CircleImageView ivProfile1;
        private TextView txtName;
        private Button followBtn;

        public Mholder(@NonNull View itemView) {
            super(itemView);
            LinearUser = (LinearLayout) itemView.findViewById(R.id.LinearUser);
            ivProfile1 = (CircleImageView) itemView.findViewById(R.id.ivProfile1);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            followBtn = itemView.findViewById(R.id.followBtn);
            // getAdapterPosition is read when the tap happens, so the item passed on is the one in
            // that row at that moment.
            ivProfile1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(mChat.get(getAdapterPosition()));
                }
            });
            followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFollowBtnClick(mChat.get(getAdapterPosition()));
                }
            });
        }
    }
}
