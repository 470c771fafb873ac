/*
 * Shows a chat as a RecyclerView list of Message rows, picking one of four row layouts by whether
 * the sender's id matches the signed-in user's id and whether the message type is empty (text) or
 * set (attachment). getItemViewType picks the layout code, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills one shared Holder type whose fields are looked up by
 * id. Text rows show either an HTML message bubble or, when profile_status is "1", a profile card;
 * attachment rows load a base64 bitmap or a URL through Glide or Picasso. A long press deletes a
 * message through the API and removes it from mChats on success, and tapping an attachment opens
 * ZoomInZoomOut. The context passed in must be a BaseActivity, since the constructor casts it.
 */
package com.brimelio.english.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ComentFeedLikeDeleteResponse;
import com.brimelio.english.Model.Message;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.ZoomInZoomOut;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import androidx.appcompat.app.AlertDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMessasgeAdapter extends RecyclerView.Adapter<MyMessasgeAdapter.Holder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; SELF and
     * SELFIMAGE are the signed-in user's own messages, the other two come from the other party.
     */
    private final int SELF = 100;
    private final int SELFIMAGE = 101;
    private final int OPPOSITE = 0;
    private final int OPPOSITEIMAGE = 1;

    private BaseActivity activity;
    Context mContext;
    /**
     * Backing list read by every bind; removeChat and the delete callbacks remove from it, and
     * addAll replaces it.
     */
    List<Message> mChats;
    SharedPrefrences prefrences;

    /**
     * today is reset to the current instant on each bind; the date code in onBindViewHolder then
     * reformats it, which drops milliseconds, so row ages are measured from bind time.
     */
    public Calendar today = Calendar.getInstance();
    /**
     * Reused across binds; holds the parsed timestamp of the message currently being bound, so its
     * value belongs only to the latest bound row.
     */
    public Calendar messageDate = Calendar.getInstance();

    public DownloadManager downloadManager;

    /**
     * Keeps the caller's list reference rather than a copy, so removals made here also change the
     * caller's list. The cast throws ClassCastException if the context is not a BaseActivity.
     */
    public MyMessasgeAdapter(Context context,  List<Message> chats) {
        mContext = context;
        mChats = chats;
        activity = (BaseActivity) mContext;
        prefrences = new SharedPrefrences(mContext);
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType only returns the four codes below, so one of the branches always assigns
        // the view.
        View view = null;
        if (viewType == SELF){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message_right, parent, false);

        }else if (viewType == SELFIMAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message_img_right, parent, false);

        }else if (viewType == OPPOSITEIMAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message_img_left, parent, false);
        }else if (viewType == OPPOSITE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message_left, parent, false);
        }


        return new Holder(view);
    }

    /**
     * Drops the last message, then redraws every row. On an empty list, remove(-1) throws
     * IndexOutOfBoundsException, which is caught and printed, so nothing changes.
     */
    public void removeChat() {
        try {
            mChats.remove(mChats.size() - 1);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public void onBindViewHolder( Holder holder, final int position) {
        // Effectively final, so the click and long-press listeners below can capture it.
        Message currentMessage = mChats.get(position);

        Log.d("ChatActivity", "onBindViewHolder: "+mChats.get(position).getUnread() +" ==> "+ currentMessage.getType());

        // An empty type marks a text message; any other type is handled as an attachment. A null
        // type would throw here.
        if (currentMessage.getType().equals("")) {

            Log.d("ChatActivity", "onBindViewHolder:  My message " + currentMessage.getMessage());

            // Profile status "1" turns a text row into a profile card: the bubble and time are
            // hidden and the card shows photo, name, a fixed status line, the HTML message and a
            // button that opens the user's timeline.
            if ("1".equalsIgnoreCase(currentMessage.getProfile_status())) {

                holder.txtUerTime.setVisibility(View.GONE);
                holder.txtUserMessage.setVisibility(View.GONE);
                holder.view_check_fram.setVisibility(View.GONE);

                holder.img_corner_check_user_profile.setVisibility(View.VISIBLE);
                holder.view_line_img_rr.setVisibility(View.VISIBLE);

                try {
                    // A photo URL is loaded only when it is non-null and non-empty; otherwise the
                    // default user drawable is loaded so a recycled view does not keep another
                    // user's picture.
                    if ((currentMessage.getPhoto() != null) && !currentMessage.getPhoto().equalsIgnoreCase("") && !currentMessage.getPhoto().equals(null)) {
                        RequestCreator request = Picasso.get().load(currentMessage.getPhoto());
                        request.placeholder(R.drawable.user);
                        request.into(holder.user_profile_pics);
                    } else {
                        RequestCreator request = Picasso.get().load(R.drawable.user);
                        request.placeholder(R.drawable.user);
                        request.into(holder.user_profile_pics);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.username_txt.setText(currentMessage.getUname());
                holder.status_msg_txt.setText("Interest To Meet You");
                holder.meet_msg_txt.setText(Html.fromHtml(currentMessage.getMessage()));
                holder.view_user_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The sender's wp_user_id is passed as the "userID" extra so the timeline
                        // screen opens for that user.
                        Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                        intent.putExtra("userID", currentMessage.getWp_user_id());
                        mContext.startActivity(intent);

                    }
                });

            } else {

                // Holders are recycled, so every view the profile-card branch hides or shows must
                // be set back here, or a reused row would keep showing a stale card.
                holder.txtUerTime.setVisibility(View.VISIBLE);
                holder.txtUserMessage.setVisibility(View.VISIBLE);
                holder.view_check_fram.setVisibility(View.VISIBLE);
                holder.img_corner_check_user_profile.setVisibility(View.GONE);
                holder.view_line_img_rr.setVisibility(View.GONE);
                // The message is trimmed before HTML parsing so leading or trailing whitespace
                // does not show in the bubble.
                holder.txtUserMessage.setText(Html.fromHtml(currentMessage.getMessage().trim()));

            }
        } else {
            // Reached only for SELFIMAGE and OPPOSITEIMAGE rows, whose layouts contain the
            // attachment views.
            Log.d("ChatActivity", "Adapter My attachment " + currentMessage.getMessage());

            holder.lnvattachment.setVisibility(View.VISIBLE);
            holder.txtUerTime.setVisibility(View.VISIBLE);
            holder.root_img.setVisibility(View.VISIBLE);


            if (currentMessage.getString() != null) {

                // getString carries inline image data as base64; DEFAULT flags accept standard
                // base64 with line breaks. If the bytes are not an image, decodeByteArray returns
                // null and the image view is left empty.
                byte[] todecode = Base64.decode(currentMessage.getString(), Base64.DEFAULT);
                Bitmap bm = BitmapFactory.decodeByteArray(todecode, 0, todecode.length);
                holder.lnvattachment.setImageBitmap(bm);

            } else {
                /************ Attachment Adapter ****************/
                if (currentMessage.getMessage().contains(".mp4")) {
                    // Video links go through Glide, which can show a frame of the video. The URL
                    // is HTML-decoded twice, so "&amp;amp;" becomes "&amp;" and then "&"; the
                    // thumbnail request loads the same URL.
                    RequestOptions options = new RequestOptions();
                    Glide.with(mContext)
                            .load(Html.fromHtml(Html.fromHtml(currentMessage.getMessage()).toString()).toString())
                            .apply(options)
                            .thumbnail(Glide.with(mContext).load(Html.fromHtml(Html.fromHtml(currentMessage.getMessage()).toString()).toString()))
                            .into(holder.lnvattachment);

                } else {
                    // Any other attachment is treated as an image URL and loaded through Picasso
                    // with the same double decoding, using the user drawable as placeholder.
                    RequestCreator request = Picasso.get().load(Html.fromHtml(Html.fromHtml(currentMessage.getMessage()).toString()).toString());
                    request.placeholder(R.drawable.user);
                    request.into(holder.lnvattachment);

                }
            }

            // Long press on an attachment offers a one-item "Delete" dialog; any item tap sends
            // the delete request.
            holder.lnvattachment.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final CharSequence[] items = {"Delete"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("Delete this message");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // The request carries the stored username and token plus the message's
                            // chat id. enqueue runs it off the main thread, and Retrofit on
                            // Android delivers the callback on the main thread, so the list and
                            // views can be touched there.
                            Call<ComentFeedLikeDeleteResponse> call = APIClient.getClient(mContext).
                                    create(ApiInterface.class).
                                    DeleteChatMessagePost(prefrences.getUserData().getUsername(),
                                            prefrences.getUserData().getToken(),
                                            currentMessage.getChat_message_id());
                            call.enqueue(new Callback<ComentFeedLikeDeleteResponse>() {
                                @Override
                                public void onResponse(Call<ComentFeedLikeDeleteResponse> call, Response<ComentFeedLikeDeleteResponse> response) {

                                    try {
                                        if (!response.isSuccessful()) {
                                            Toast.makeText(mContext, "Error occurred", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        // Removes by the position captured when this row was
                                        // bound. notifyItemRangeChanged rebinds the rows from that
                                        // point on, so their listeners capture their new
                                        // positions.
                                        mChats.remove(position);
                                        notifyItemRemoved(position);
                                        notifyItemRangeChanged(position, mChats.size());

                                        Toast.makeText(mContext, "Message Delete Successfully", Toast.LENGTH_LONG).show();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onFailure(Call<ComentFeedLikeDeleteResponse> call, Throwable t) {
                                    Toast.makeText(mContext, "Error occurred", Toast.LENGTH_LONG).show();

                                }
                            });
                        }

                    });
                    builder.show();


                    return true;
                }
            });


            // A tap opens the attachment full screen via showAttachment.
            holder.lnvattachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAttachment(currentMessage, v);
                }
            });
        }


        try {
            // Dates arrive as "yyyy-MM-dd HH:mm:ss"; rows older than 12 hours show "yyyy-MMM-dd",
            // and newer ones show a clock time or minutes.
            DateFormat inputformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat outputformat = new SimpleDateFormat("yyyy-MMM-dd");
            DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss aaa");

            // The stored date string is read as UTC, so the parsed instant is correct whatever the
            // device's time zone.
            inputformat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // Parse, format and parse again gives the same UTC instant to the second; an
            // unparsable or null date throws and jumps to the catch below.
            String userTime = inputformat.format(inputformat.parse(currentMessage.getDate()));
            messageDate.setTime(inputformat.parse(userTime));

            // The current time is formatted and parsed in the device zone, which keeps the same
            // instant but drops milliseconds, so both sides of the difference have whole-second
            // precision.
            inputformat.setTimeZone(TimeZone.getDefault());
            today = Calendar.getInstance();
            String currentime = inputformat.format(today.getTime());
            today.setTime(inputformat.parse(currentime));

            // Integer division truncates. For a message 90 minutes old, diff is 5,400,000 ms,
            // hours is 1 and minutes is 90, so the else branch shows a clock time. At 13 hours it
            // shows the date; at exactly 12 hours hours is 12, which is not above 12, so it still
            // shows a clock time.
            long diff = today.getTimeInMillis() - messageDate.getTimeInMillis();
            long hours = diff / (60 * 60 * 1000);
            long minutes = diff / (60 * 1000);


            String timeAgo = "";
            Log.d("Check_Message_Date", "onBindViewHolder: " + timeFormat.format(messageDate.getTime()));
            // The output formats use the device's default zone, so the shown date and time are
            // local even though the input was UTC.
            if (hours > 12) {

                timeAgo = outputformat.format(messageDate.getTime());
                holder.txtUerTime.setText(timeAgo);
            } else if (hours < 1) {

                // A message dated in the future gives negative minutes, for example "-5 min",
                // which becomes "0 min".
                timeAgo = minutes + " min";
                if (timeAgo.contains("-")) {
                    timeAgo = "0 min";
                }
                holder.txtUerTime.setText(timeAgo);
            } else {

                timeAgo = timeFormat.format(messageDate.getTime());
                holder.txtUerTime.setText(timeAgo);
            }

        } catch (Exception error) {
            // On any parse failure the raw date string is shown as is; a null date shows as
            // "null".
            holder.txtUerTime.setText("" + currentMessage.getDate());
        }


        try {
            // Same photo rule as the profile card, here for the row's avatar. Any exception from
            // the load, for example on a layout without that view, is caught and printed.
            if ((currentMessage.getPhoto() != null) && !currentMessage.getPhoto().equalsIgnoreCase("") && !currentMessage.getPhoto().equals(null)) {
                RequestCreator request = Picasso.get().load(currentMessage.getPhoto());
                request.placeholder(R.drawable.user);
                request.into(holder.imgUserProfile);
            } else {
                RequestCreator request = Picasso.get().load(R.drawable.user);
                request.placeholder(R.drawable.user);
                request.into(holder.imgUserProfile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only plain own text rows get the bubble long-press delete and the delivery icon; own
        // image rows use the attachment's long-press listener instead.
        if (SELF == getItemViewType(position)) {
            try {
                holder.lnvUser_chat_msg.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final CharSequence[] items = {"Delete"};

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("Delete this message");
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // Same delete request and callback as the attachment branch, sent
                                // for this text message's chat id.
                                Call<ComentFeedLikeDeleteResponse> call = APIClient.getClient(mContext).
                                        create(ApiInterface.class).
                                        DeleteChatMessagePost(prefrences.getUserData().getUsername(),
                                                prefrences.getUserData().getToken(),
                                              currentMessage.getChat_message_id());
                                call.enqueue(new Callback<ComentFeedLikeDeleteResponse>() {
                                    @Override
                                    public void onResponse(Call<ComentFeedLikeDeleteResponse> call, Response<ComentFeedLikeDeleteResponse> response) {

                                        try {
                                            if (!response.isSuccessful()) {
                                                Toast.makeText(mContext, "Error occurred", Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                            mChats.remove(position);
                                            notifyItemRemoved(position);
                                            notifyItemRangeChanged(position, mChats.size());

                                            Toast.makeText(mContext, "Message Delete Successfully", Toast.LENGTH_LONG).show();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<ComentFeedLikeDeleteResponse> call, Throwable t) {
                                        Toast.makeText(mContext, "Error occurred", Toast.LENGTH_LONG).show();

                                    }
                                });
                            }

                        });
                        builder.show();


                        return true;
                    }
                });

                // Delivery status icon of own messages
                switch (mChats.get(position).getUnread()) {
                    // The unread code picks the icon: "0" and any unlisted value show the send
                    // icon, "1" checked, "2" delivered and "10" sending. A null code makes the
                    // switch throw, which the catch handles.
                    case "0":
                        holder.iv_status.setBackground(mContext.getResources().getDrawable(R.drawable.ic_send));
                        break;
                    case "1":
                        holder.iv_status.setBackground(mContext.getResources().getDrawable(R.drawable.icon_checked_new));
                        break;
                    case "10":
                        holder.iv_status.setBackground(mContext.getResources().getDrawable(R.drawable.ic_sending));
                        break;
                    case "2":
                        holder.iv_status.setBackground(mContext.getResources().getDrawable(R.drawable.icon_delivered));
                        break;
                    default:
                        holder.iv_status.setBackground(mContext.getResources().getDrawable(R.drawable.ic_send));
                        break;
                }

            } catch (Exception ex) {
                // Any failure while wiring the listener or choosing the icon hides the status icon
                // for this row.
                holder.iv_status.setVisibility(View.GONE);
                ex.printStackTrace();
            }
        }

    }

    /**
     * Compares the sender id to the stored user id without case and combines it with whether the
     * type is empty. For example, an own message with a non-empty type gives SELFIMAGE, and
     * someone else's text gives OPPOSITE. Stored user data is read on every call.
     */
    @Override
    public int getItemViewType(int position) {

        Message currentMessage = mChats.get(position);

        if (currentMessage.getMember_userid().equalsIgnoreCase(prefrences.getUserData().getUserid()) && !currentMessage.getType().equals("")) {

            Log.d("VIEW", "Masuk Self Image");
            return SELFIMAGE;
        } else if (currentMessage.getMember_userid().equalsIgnoreCase(prefrences.getUserData().getUserid())) {
            Log.d("VIEW", "Masuk Self");
            return SELF;

        } else if (!currentMessage.getMember_userid().equalsIgnoreCase(prefrences.getUserData().getUserid()) && (!currentMessage.getType().equals(""))) {

            Log.d("VIEW", "Masuk Opposite Image");
            return OPPOSITEIMAGE;
        } else {

            Log.d("VIEW", "Masuk Opposite");
            return OPPOSITE;
        }


    }

    /**
     * Passes the raw, not HTML-decoded, message as the "url" extra to ZoomInZoomOut; the logs also
     * show the decoded form. Any exception is printed and nothing opens.
     */
    void showAttachment(Message currentMessage, View v) {
        try {
            if (currentMessage.getPhoto() != null || currentMessage.getPhoto() != "") {


                Intent intent = new Intent(mContext, ZoomInZoomOut.class);
                Log.d("MyMessage", "getMessage: " + currentMessage.getMessage());
                Log.d("MyMessage", "getPhoto: " + currentMessage.getPhoto());
                Log.d("MyMessage", "Html: " + Html.fromHtml(Html.fromHtml(currentMessage.getMessage()).toString()));
                intent.putExtra("url", currentMessage.getMessage());
                mContext.startActivity(intent);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {

        // One row per list entry, with no header or footer rows.
        return mChats.size();
    }

    /**
     * Swaps in the given list as the backing list instead of appending to it, keeping the caller's
     * reference, then redraws every row.
     */
    public void addAll(List<Message> contacts) {
        mChats = contacts;
        notifyDataSetChanged();
    }

    /**
     * One holder serves all four layouts. Each lookup returns null when the inflated layout has no
     * view with that id, so a field is only usable on the layouts that contain it.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        private final CircleImageView imgUserProfile;
        private final ImageView lnvattachment;

        private final TextView txtUserMessage;
        private final TextView txtUerTime;
        private final ImageView iv_status;

        private ConstraintLayout lnvOpponent;
        private TextView txtOppMessage;
        private TextView txtOppTime;
        private CircleImageView imgOppProfile;
        private ImageView Oppattachment;

        private LinearLayout img_corner_check_user_profile;
        private ImageView user_profile_pics;
        private final TextView username_txt;
        private final TextView status_msg_txt;
        private final TextView meet_msg_txt;
        private Button view_user_profile;

        private RelativeLayout view_line_img_rr;

        private ConstraintLayout lnvUser_chat_msg;
        private LinearLayout root_img;

        private ConstraintLayout view_check_fram;

        /**
         * Looks up all views once per inflated row so binding does not search the view tree again.
         */
        public Holder(View itemView) {
            super(itemView);

            root_img = (LinearLayout) itemView.findViewById(R.id.root_img);
            img_corner_check_user_profile = (LinearLayout) itemView.findViewById(R.id.img_corner_check_user_profile);
            user_profile_pics = (ImageView) itemView.findViewById(R.id.user_profile_pics);
            username_txt = (TextView) itemView.findViewById(R.id.username_txt);
            status_msg_txt = (TextView) itemView.findViewById(R.id.status_msg_txt);
            meet_msg_txt = (TextView) itemView.findViewById(R.id.meet_msg_txt);
            view_user_profile = (Button) itemView.findViewById(R.id.view_user_profile);
            view_check_fram = (ConstraintLayout) itemView.findViewById(R.id.view_check_fram);


            txtUerTime = (TextView) itemView.findViewById(R.id.txtUserTime);
            txtUserMessage = (TextView) itemView.findViewById(R.id.txtUserMessage);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            lnvattachment = (ImageView) itemView.findViewById(R.id.lnvattachment);
            imgUserProfile = (CircleImageView) itemView.findViewById(R.id.imgUserProfile);

            lnvUser_chat_msg = (ConstraintLayout) itemView.findViewById(R.id.lnvUser_chat_msg);

            view_line_img_rr = (RelativeLayout) itemView.findViewById(R.id.view_line_img_rr);

        }
    }
}
