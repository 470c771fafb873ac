/*
 * Shows a user's followers, each with a photo, a name, a message button and a connect button whose
 * look follows the item's user_status. Tapping the photo or the name opens that user's timeline,
 * and the message button opens a chat that carries the user's id, name and photo. A connect tap
 * picks the next status from the current one, restyles the row and stores a new status word in the
 * item at once. requestConnect then sends either a connection request or a removal, and applies
 * the same code to the button again when the server reports success. updateConnectButton maps the
 * numeric codes "0" to "4" to a label and a background.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.ChatActivity;
import com.brimelio.english.Model.FollowersItem;
import com.brimelio.english.Model.connectModel.RemoveConnectModel;
import com.brimelio.english.Model.connectModel.SendConnectionRequestModel;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowerAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<FollowersItem> reviewItemList;
    /**
     * The field is static, so each new FollowerAdapter replaces the instance that every adapter,
     * and every pending requestConnect, reads the user name and token from.
     */
    public static SharedPrefrences preferences;

    public FollowerAdapter(Context context, ArrayList<FollowersItem> reviewItemList) {
        this.context = context;
        this.reviewItemList = reviewItemList;

        preferences = new SharedPrefrences(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_followers, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * conn_status is the code the tap leads to: "0" asks to remove the connection; any other value
     * sends a connection request. On success, the button is set again from the same conn_status,
     * which matches what the click handler already showed.
     */
    public void requestConnect(String sendTo, final String conn_status, final ViewHolder holder) {
        Log.d("REQUEST_CONNECT_", sendTo + " " + preferences.getUserData().getUsername());

        // Every code except "0" goes to sendConnectionRequest, so both "2" (ask to connect) and
        // "1" (accept a received request) use the same endpoint and differ only in how the button
        // is restyled.
        if (!conn_status.equalsIgnoreCase("0")) {
            Call<SendConnectionRequestModel> call = APIClient.getClient(context).create(ApiInterface.class).sendConnectionRequest(sendTo, preferences.getUserData().getUsername(),
                    preferences.getUserData().getToken());
            call.enqueue(new Callback<SendConnectionRequestModel>() {
                @Override
                public void onResponse(Call<SendConnectionRequestModel> call, Response<SendConnectionRequestModel> response) {
                    Log.d("REQUEST_CONNECT_", "onResponse: ");

                    if (response.isSuccessful()) {
                        SendConnectionRequestModel body = response.body();
                        if (body != null) {
                            Log.d("REQUEST_CONNECT_", body.getSuccess().toString());

                            // Only a body whose success is 1 counts as done. A null body, an HTTP
                            // error or a failure is just logged and leaves the button as the click
                            // handler already set it.
                            if (body.getSuccess() == 1)
                                updateConnectButton(holder, conn_status);
                            Log.d("REQUEST_CONNECT_", body.getMessage());
                        } else {
                            Log.e("REQUEST_CONNECT_", "response data null");
                        }
                    } else {
                        Log.e("REQUEST_CONNECT_", "unsuccessful");
                    }
                }

                @Override
                public void onFailure(Call<SendConnectionRequestModel> call, Throwable t) {
                    Log.e("REQUEST_CONNECT_", "failure" + t.getLocalizedMessage());
                }
            });
        } else {
            Call<RemoveConnectModel> call = APIClient.getClient(context).create(ApiInterface.class).requestToRemoveConnect(sendTo, preferences.getUserData().getUsername(),
                    preferences.getUserData().getToken());
            call.enqueue(new Callback<RemoveConnectModel>() {
                @Override
                public void onResponse(Call<RemoveConnectModel> call, Response<RemoveConnectModel> response) {
                    if (response.isSuccessful()) {
                        RemoveConnectModel body = response.body();
                        if (body != null) {
                            // The removal counts as done only when the message is exactly
                            // "Success", which is case-sensitive; any other message is only
                            // logged.
                            if (body.getMessage().equals("Success")) {
                                updateConnectButton(holder, conn_status);
                            }
                            Log.d("REQUEST_CONNECT_", body.getMessage());
                        }
                    } else
                        Log.e("REQUEST_CONNECT_", "onResponse: response.isSuccessful() == false");
                }

                @Override
                public void onFailure(Call<RemoveConnectModel> call, Throwable t) {
                    // Unlike the request branch, a failed removal shows a toast as well as writing
                    // to the log.
                    Toast.makeText(context, "onFailure: ", Toast.LENGTH_LONG).show();
                    Log.e("REQUEST_CONNECT_", "onFailure: ");
                }
            });
        }
    }

    /**
     * conn_status must not be null, because a switch on a null String throws NullPointerException.
     * Any code outside "0" to "4" matches no case, so the label is set to an empty string and the
     * background stays as it was.
     */
    private void updateConnectButton(ViewHolder holder, String conn_status) {
        Log.d("Check_Updation", "updateConnectButton: " + conn_status);
        String connection_status = "";
        switch (conn_status) {

            case "0":
                //not connected
                connection_status = "Connect";
                holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                break;
            case "1":
                //you have already connected
                connection_status = "Connected";
                holder.ll_connect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                break;
            case "2":
                //Request Sent
                connection_status = "Request Sent";
                holder.ll_connect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                break;
            case "3":
                //Request received
                connection_status = "Request Received";
                holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                break;
            case "4":
                // blocked
                connection_status = "Blocked";
                holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                break;

        }
        holder.connectButton.setText(connection_status);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //setting all data from details list

        holder.tvName.setText(reviewItemList.get(position).getUser_name());

        Picasso.get().load(reviewItemList.get(position).getPhoto()).into(holder.imgView);

        // These listeners capture the position given at bind time, and each tap reads whatever
        // item sits at that index of reviewItemList when the tap happens.
        holder.imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyTimelineActivityNative.class);
                // The timeline is opened with getWp_user_ID, while the chat below is given
                // getUser_id; these are two separate id fields.
                intent.putExtra("userID", reviewItemList.get(position).getWp_user_ID());
                context.startActivity(intent);
            }
        });

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyTimelineActivityNative.class);
                intent.putExtra("userID", reviewItemList.get(position).getWp_user_ID());
                context.startActivity(intent);
            }
        });

        // getUser_status() must not be null here. Only "sent", "unconnected", "connected" and
        // "received" (any case) restyle the row; any other value leaves whatever a recycled row
        // last showed.
        if (reviewItemList.get(position).getUser_status().equalsIgnoreCase("sent")) {
            holder.connectButton.setText("Request Sent");
            holder.ll_connect.setBackground(context.getResources().getDrawable(R.drawable.sent_bg));
            holder.iv_connect.setVisibility(View.GONE);

        } else if (reviewItemList.get(position).getUser_status().equalsIgnoreCase("unconnected")) {
            holder.connectButton.setText("Connect");
            holder.ll_connect.setBackground(context.getResources().getDrawable(R.drawable.joinbutton_background));
            holder.iv_connect.setVisibility(View.VISIBLE);
        } else if (reviewItemList.get(position).getUser_status().equalsIgnoreCase("connected")) {
            holder.connectButton.setText("Unconnect");
            holder.ll_connect.setBackground(context.getResources().getDrawable(R.drawable.unjoinbutton_background));
            holder.iv_connect.setVisibility(View.VISIBLE);
        } else if (reviewItemList.get(position).getUser_status().equalsIgnoreCase("received")) {
            // a tap accepts the request
            updateConnectButton(holder, "3");
            holder.iv_connect.setVisibility(View.VISIBLE);
        }


        holder.ll_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent acrivityintent = new Intent(context, ChatActivity.class);
                acrivityintent.putExtra("userid", reviewItemList.get(position).getUser_id());
                acrivityintent.putExtra("username", reviewItemList.get(position).getUser_name());
                acrivityintent.putExtra("photo", reviewItemList.get(position).getPhoto());
                context.startActivity(acrivityintent);
            }
        });

        holder.ll_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing status makes the tap do nothing.
                if (reviewItemList.get(position).getUser_status() != null) {
                    String status = "";
                    // the current status picks the next code
                    String query_status = reviewItemList.get(position).getUser_status();
                    // Both numeric codes and status words are accepted here, but only words are
                    // written back, so after one tap the item holds a word. For example,
                    // "unconnected" sends code "2", shows Request Sent and stores "sent"; a second
                    // tap falls to the last branch, sends "0" (removal), shows Connect and stores
                    // "unconnected".
                    if (query_status.equalsIgnoreCase("0") || query_status.equalsIgnoreCase("unconnected")) {
                        // not connected
                        status = "2";
                        updateConnectButton(holder, "2");
                        reviewItemList.get(position).setUser_status("sent");
                    } else if (query_status.equalsIgnoreCase("3") || query_status.equalsIgnoreCase("received")) {
                        // accept request
                        status = "1";
                        // A received request becomes code "1": the request endpoint is called, the
                        // button shows Connected on grey, and "connected" is stored.
                        updateConnectButton(holder, "1");
                        reviewItemList.get(position).setUser_status("connected");
                    } else {
                        // Every other status, such as "sent", "connected", "1", "2", "4" or an
                        // unknown word, asks for the connection to be removed.
                        status = "0";
                        updateConnectButton(holder, "0");
                        reviewItemList.get(position).setUser_status("unconnected");
                    }

                    // The button has already changed before this call; requestConnect only applies
                    // the same code again on success and never rolls the button back on failure.
                    // After a rebind, the stored word is drawn by the status branches above, so a
                    // row shown as Connected by code "1" reads Unconnect once it is redrawn.
                    requestConnect(reviewItemList.get(position).getWp_user_ID(), status, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return reviewItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, connectButton;
        public CircleImageView imgView;
        public LinearLayout ll_msg, ll_connect;
        public ImageView iv_connect;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_username);
            connectButton = (TextView) view.findViewById(R.id.tv_connect);
            imgView = (CircleImageView) view.findViewById(R.id.imgView);
            ll_msg = (LinearLayout) view.findViewById(R.id.ll_msg);
            ll_connect = (LinearLayout) view.findViewById(R.id.ll_connect);
            iv_connect = (ImageView) view.findViewById(R.id.iv_connect);
        }
    }
}
