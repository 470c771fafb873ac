/*
 * Lists mutual friends with avatar, name and a connect button, and sends a connect request when
 * the button is tapped for someone not yet connected. A status of "Connected", in any case, greys
 * the button, swaps which icon shows and sets the label to "Connected"; any other status shows
 * "Connect" with the join background. connectRequest shows the host activity's progress bar, posts
 * the request with the saved username and token, and hides the bar on both response and failure.
 * The context must therefore be a BaseActivity.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MutualFriendListAdapter extends RecyclerView.Adapter<MutualFriendListAdapter.MyViewHolder> {
    public Context context;
    public ArrayList<TravPlanResponse.K.MutualFrndData> mutFrndData;
    public SharedPrefrences prefrences;

    /**
     * The preferences must hold the logged-in user's data by the time a connect tap happens, since
     * it is read then.
     */
    public MutualFriendListAdapter(Context context, ArrayList<TravPlanResponse.K.MutualFrndData> mutFrndData, SharedPrefrences prefrences) {
        this.mutFrndData = mutFrndData;
        this.context = context;
        this.prefrences = prefrences;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.mutual_friend_adapter_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.name.setText(mutFrndData.get(position).getUserName());
        holder.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status must not be null; the comparison ignores case, so "connected" also
                // only shows the toast.
                if (mutFrndData.get(position).getStatus().equalsIgnoreCase("Connected"))
                    Toast.makeText(context, "You are already connected", Toast.LENGTH_LONG).show();
                else
                    connectRequest(mutFrndData.get(position).getUserId(), position);
            }
        });

        // Both branches set the same five view properties, so a recycled row never keeps the
        // previous row's status look.
        if (mutFrndData.get(position).getStatus().equalsIgnoreCase("Connected")) {
            holder.joinButton.setBackgroundResource(R.drawable.bg_grey_rounded);
            holder.tvStatus.setText("Connected");
            holder.icIcon.setVisibility(View.GONE);
            holder.icIcon2.setVisibility(View.VISIBLE);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.light_black));

        } else {
            holder.icIcon.setVisibility(View.VISIBLE);
            holder.icIcon2.setVisibility(View.GONE);
            holder.tvStatus.setText("Connect");
            holder.joinButton.setBackgroundResource(R.drawable.joinbutton_background);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white));

        }

        // Avatars are resized to 150 by 150 pixels, a failed load shows the user drawable, and the
        // null callback means nothing runs when loading ends.
        RequestCreator mRequestCreator = Picasso.get().load(mutFrndData.get(position).getAvatar());
        mRequestCreator.resize(150, 150);
        mRequestCreator.error(R.drawable.user);
        mRequestCreator.into(holder.image, null);
    }

    @Override
    public int getItemCount() {
        return mutFrndData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView image;
        public TextView name, mutual_friends_count, tvStatus;
        public LinearLayout joinButton;

        public Button connect, requestSent, connected;
        public ImageView icIcon, icIcon2;

        public MyViewHolder(View itemView) {
            super(itemView);
            connect = itemView.findViewById(R.id.connect);
            connected = itemView.findViewById(R.id.connected);
            requestSent = itemView.findViewById(R.id.requestSent);
            joinButton = itemView.findViewById(R.id.join_button);
            name = itemView.findViewById(R.id.name);
            mutual_friends_count = itemView.findViewById(R.id.mututal_friends_count);
            image = itemView.findViewById(R.id.imageCircle);


            icIcon = itemView.findViewById(R.id.ic_icon);
            icIcon2 = itemView.findViewById(R.id.ic_icon2);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * The progress bar is shown before the call and hidden in both callbacks, so it stays up for
     * the whole request.
     */
    private void connectRequest(String userId, int position) {
        ((BaseActivity) context).showProgressbar();
        APIClient.getClient(context).create(ApiInterface.class).requestToPersonConnect(userId, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<RequestToConnectModel>() {
            @Override
            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                // Only a 2xx response shows a toast. A result in the reply picks the "sent"
                // message. The button state is not changed here.
                if (response.isSuccessful()) {
                    String connectResult = response.body().getResult();
                    if (connectResult != null) {
                        Toast.makeText(context, "You have sent the request.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "Request not sent please try again.", Toast.LENGTH_LONG).show();
                    }

                }
                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                ((BaseActivity) context).hideProgressBar();
            }
        });
    }
}
