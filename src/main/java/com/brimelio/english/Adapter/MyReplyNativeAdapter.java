/*
 * Binds the replies under one comment of a feed post into rows. Each row shows the replier's
 * avatar and text, the current user's avatar, a like label and, on the user's own replies, a
 * delete control. Each row also has a hidden reply box: the reply control toggles it, a text
 * watcher shows the send icon only while it holds text, and the focus and editor handlers hide or
 * clear it. Sending appends a provisional reply to the parent comment's list, rebinds at once and
 * posts it, filling in its ID when the server accepts it. Liking changes the reply's flag and
 * count locally before its request, while deleting removes the row only after the server confirms.
 * The sendLock flag is shared by liking and sending, so only one of those requests from this
 * adapter is in flight at a time.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.Utils;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ComentFeedLikeDeleteResponse;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserPosts;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyReplyNativeAdapter extends RecyclerView.Adapter<MyReplyNativeAdapter.MyViewHolder> {

    public Context context;
    /**
     * The list this adapter shows; removeAt and the delete callback change it, and getItemCount
     * reads its size, so it must not be null.
     */
    public ArrayList<TimelineUserPosts.UserPosts.PostComment.CommentReply> replies;
    /**
     * Parent comments, indexed by ParentPostion to find the comment these replies belong to;
     * sendComment appends new replies to that comment's list and posts them under its ID.
     */
    public ArrayList<TimelineUserPosts.UserPosts.PostComment> comments;
    public int ParentPostion;
    public MyPostAdapter.OnHidePost onHidePost;
    public User userData;
    /**
     * Set when a like or send request starts and cleared in that request's callbacks; toggleLike
     * and sendComment both do nothing while it is set. Each adapter has its own, including the
     * nested ones created in sendComment.
     */
    public boolean sendLock=false;
    /**
     * Post ID passed with every delete, like and send request.
     */
    public String feedId;
    public String commentId;
    public MyReplyNativeAdapter(Context context,ArrayList<TimelineUserPosts.UserPosts.PostComment> comments,int ParentPostion,ArrayList<TimelineUserPosts.UserPosts.PostComment.CommentReply> replies,User userData,String feedId,String commentId)
    {
        this.context=context;
        this.comments=comments;
        this.ParentPostion=ParentPostion;
        this.replies=replies;
        this.userData=userData;
        this.feedId=feedId;
        this.commentId=commentId;
    }

    @Override
    public MyReplyNativeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.my_reply_list, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * The range-changed call rebinds the rows from position on, so their listeners, which hold the
     * position they were bound with, get the shifted indexes; without it a tap below a removed row
     * would act on the wrong reply.
     */
    public void removeAt(int position) {
        replies.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, replies.size());

    }


    @Override
    public void onBindViewHolder(final MyReplyNativeAdapter.MyViewHolder holder, final int position) {



        // Author's avatar, with the default user image shown while it loads.
        RequestCreator requestBuilder = Picasso.get().load(replies.get(position).getAvatarUrl());

        requestBuilder.placeholder(R.drawable.user);
        requestBuilder.into(holder.cvUser);

        // The current user's photo is loaded into every row, whoever wrote the reply.
        RequestCreator mineReq=Picasso.get().load(userData.getPhoto());
        mineReq.placeholder(R.drawable.user);
        mineReq.into(holder.cvMine);

        holder.tvName.setText(replies.get(position).getDisplayName());
        holder.tvComment.setText(replies.get(position).getComment());
        holder.tvTime.setText(replies.get(position).getTimeAgo());


        // A null or "0" count is left out of the label; a count of "3" becomes the middle part
        // between "Like " and " - ".
        String likeCount="";

        if(replies.get(position).getLikeCount()!=null && !replies.get(position).getLikeCount().equals("0"))
        {
            likeCount=replies.get(position).getLikeCount();
        }

        String likeHint= Utils.concatThree("Like ",likeCount," - ");

        holder.tvLike.setText(likeHint);


        // The delete control is shown only on the current user's own replies; a null user id, as on
        // a just-sent reply, hides it. An exception in this block is printed and the visibility is
        // left as it was.
        try {
            if (replies.size() > 0&&replies!=null){


                Log.e("user_data_check1",userData.getWpuserid());

            }
            if (replies.get(position).getUserId() != null && replies.get(position).getUserId().equals(userData.getWpuserid())) {
                holder.tv_delete.setVisibility(View.VISIBLE);
            }else{
                holder.tv_delete.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Hiding the box leaves any typed text in it; showing it again also moves focus into the
        // box.
        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(holder.llComment.getVisibility()==View.VISIBLE)
                {
                    holder.llComment.setVisibility(View.GONE);
                }
                else
                {

                    holder.llComment.setVisibility(View.VISIBLE);
                    holder.commentBox.requestFocus();
                }



            }
        });

        holder.commentBox.setOnFocusChangeListener(new ViewHolderFocusListener(holder, 5));
        holder.commentBox.setOnEditorActionListener(new EditorActionListener(holder, 2));


        // Holders are recycled, so the watcher added on an earlier bind is removed first, which is
        // why it is kept in the holder; without this every rebind would stack one more watcher on
        // the same box.
        holder.commentBox.removeTextChangedListener(holder.commentWatcher);
        holder.commentBox.addTextChangedListener(holder.commentWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                holder.iv_send.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.e("comment_adapter","etComment: "+s);
                holder.iv_send.setVisibility(View.VISIBLE);
            }

            // The three callbacks run in order for each edit, so this one settles the final state:
            // the send icon stays visible only while the box holds at least one character.
            // Deleting the last character hides it; typing one shows it.
            @Override
            public void afterTextChanged(Editable s) {

                if (s.length()==0){
                    holder.iv_send.setVisibility(View.GONE);
                }else {
                    holder.iv_send.setVisibility(View.VISIBLE);
                }
            }
        });


        holder.iv_send.setOnClickListener(new MyReplyNativeClickListener(this, holder, position));

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
                // The reply is captured at tap time so the success callback can find it again
                // through indexOf.
                final TimelineUserPosts.UserPosts.PostComment.CommentReply deletedReply = replies.get(position);
                // Sends the user's name and token, the post ID and the reply's ID as a string.
                Call<ComentFeedLikeDeleteResponse> call = apiService.DeletesubCommentPost(userData.getUsername(), userData.getToken(),
                        feedId,String.valueOf(replies.get(position).getID()));
                call.enqueue(new Callback<ComentFeedLikeDeleteResponse>() {
                    @Override
                    public void onResponse(Call<ComentFeedLikeDeleteResponse> call, Response<ComentFeedLikeDeleteResponse> response) {

                        if (response.isSuccessful()) {

                            // The row is removed only when the server reports "1". Any other
                            // value, or an unsuccessful response, leaves the list unchanged. The
                            // reply is looked up again, as the list may have shifted since the tap.
                            if (response.body().getSuccess().equals("1")) {


                                int deletedIndex = replies.indexOf(deletedReply);
                                if (deletedIndex >= 0) {
                                    removeAt(deletedIndex);
                                }

                                Toast.makeText(context, "Comment Delete Successfully", Toast.LENGTH_LONG).show();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<ComentFeedLikeDeleteResponse> call, Throwable t) {

                        // A network failure only shows a toast; the row stays.
                        Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();

                    }
                });




            }
        });


        holder.tvLike.setOnClickListener(new MyReplyNativeClickListener(this, position, holder));




    }

    @Override
    public int getItemCount() {
        return replies.size();
    }


    /**
     * Holds one row's views; rvReply is the nested list that sendComment sets up when the parent
     * comment gets its first reply.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public TextView tvComment;
        public CircleImageView cvUser;
        public TextView tvTime;
        public TextView tvLike,tv_reply,tv_delete;
        public ImageView iv_send;
        public LinearLayout llComment;
        public EditText commentBox;
        public RecyclerView rvReply;
        public CircleImageView cvMine;
        /**
         * The watcher currently attached to commentBox, kept so the next bind can detach it.
         */
        public TextWatcher commentWatcher;

        public MyViewHolder(View v) {
            super(v);

            tvName=(TextView)v.findViewById(R.id.tv_name);
            tvComment=(TextView)v.findViewById(R.id.tv_comment);
            cvUser=(CircleImageView)v.findViewById(R.id.cv_user);
            tvTime= (TextView)v.findViewById(R.id.tv_time);
            tvLike=(TextView)v.findViewById(R.id.tv_like);
            tv_delete=(TextView)v.findViewById(R.id.tv_delete);
            tv_reply=(TextView)v.findViewById(R.id.tv_reply);
            llComment=(LinearLayout)v.findViewById(R.id.ll_comment);
            commentBox=(EditText)v.findViewById(R.id.commentBox);
            iv_send=(ImageView)v.findViewById(R.id.iv_send);
            rvReply=(RecyclerView)v.findViewById(R.id.rv_replies);


            cvMine=(CircleImageView)v.findViewById(R.id.cv_mine);

            
        }
    }


    /**
     * Runs only when no request is in flight and the reply has a liked flag; a reply built by
     * sendComment gets its flag only when its post succeeds. The flag and count change locally
     * first: liked "0" with count "3" becomes "1" and "4", liked "1" with count "1" becomes "0"
     * and "0", shown as "Like - ". The label and model keep these values whatever the server
     * answers.
     */
    private void toggleLike(final int position, final MyViewHolder holder, View v) {
        if(!sendLock&&replies.get(position).getLiked()!=null){
            sendLock=true;
            // A null count, as on a reply sent from a comment row, counts as "0". Any other count
            // must be numeric, or NumberFormatException is thrown.
            int likes=replies.get(position).getLikeCount()==null ? 0 : Integer.parseInt(replies.get(position).getLikeCount());
            String s;
            if(replies.get(position).getLiked().equals("0"))
            {
                s=String.valueOf(likes+1);
                replies.get(position).setLiked("1");


            }
            else
            {
                s=String.valueOf(likes-1);
                replies.get(position).setLiked("0");

            }

            String likeHint;


            if(!s.equals("0"))
            {
                likeHint=Utils.concatThree("Like ",s," - ");
            }
            else
            {
                likeHint="Like - ";
            }

            holder.tvLike.setText(likeHint);
            replies.get(position).setLikeCount(s);

            final ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
            // The same request, with the post ID and the reply's ID, is made for both liking and
            // unliking.
            Call<CommentLikeDislikeResponse> call=apiService.likeDislikeComment(userData.getUsername(),userData.getToken(),feedId,String.valueOf(replies.get(position).getID()),"0");
            call.enqueue(new Callback<CommentLikeDislikeResponse>() {
                @Override
                public void onResponse(Call<CommentLikeDislikeResponse> call, Response<CommentLikeDislikeResponse> response) {
                    sendLock=false;
                    if (response.isSuccessful()) {

                        if(response.body().getStatus()==1)
                        {
                            Toast.makeText(context,"Comment Liked Successfully",Toast.LENGTH_LONG).show();

                        }

                    }

                }

                @Override
                public void onFailure(Call<CommentLikeDislikeResponse> call, Throwable t) {

                    sendLock=false;
                    Toast.makeText(context,"Error occurred",Toast.LENGTH_LONG).show();

                }
            });
        }



    }

    private static boolean applyEditorAction(MyViewHolder holder, TextView view, int actionId, KeyEvent event) {
        // The search and done actions are checked before the event is read, so a null event is
        // never read for them. A matching action clears the box and consumes the event; it does
        // not send anything.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            holder.commentBox.setText("");
            return true;
        }
        return false;
    }

    /**
     * Does nothing while a request is in flight. The text is taken as is, with no empty check
     * here, and the box is cleared and hidden before the request goes out.
     */
    private void sendComment(final MyViewHolder holder, final int position, View v) {


        if(!sendLock)
        {
            String comment = holder.commentBox.getText().toString();
            sendLock=true;
            holder.commentBox.setText("");
            holder.llComment.setVisibility(View.GONE);

            // Provisional reply with no ID or liked flag yet, so toggleLike skips it until the
            // post succeeds.
            final TimelineUserPosts.UserPosts.PostComment.CommentReply commentReply= new TimelineUserPosts.UserPosts.PostComment.CommentReply();

            commentReply.setComment(comment);
            commentReply.setAvatarUrl(userData.getPhoto());
            commentReply.setDisplayName(userData.getUname());
            commentReply.setLikeCount("0");
            commentReply.setTimeAgo("1 min ago");

            // A parent comment with no replies has a null list, so a new one holding this reply is
            // created.
            if(comments.get(ParentPostion).commentReplies==null)
            {
                ArrayList<TimelineUserPosts.UserPosts.PostComment.CommentReply> temp=new ArrayList<>();
                temp.add(commentReply);
                comments.get(ParentPostion).commentReplies=temp;
            }
            else
            {
                comments.get(ParentPostion).commentReplies.add(commentReply);
            }

            // On the first reply the row's nested list gets a vertical layout that never scrolls
            // on its own, leaving scrolling to the enclosing list, and a new adapter over the
            // parent's replies.
            if(comments.get(ParentPostion).commentReplies.size()==1)
            {
                LinearLayoutManager layoutManager=new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

                holder.rvReply.setLayoutManager(layoutManager);

                holder.rvReply.setVisibility(View.VISIBLE);



                MyReplyNativeAdapter myReplyAdapter = new MyReplyNativeAdapter(context, comments, ParentPostion, comments.get(ParentPostion).getCommentReplies(), userData,feedId,comments.get(ParentPostion).getID());
                holder.rvReply.setAdapter(myReplyAdapter);


            }


            // Rebinds every row of this adapter before the request is sent.
            notifyDataSetChanged();


            final ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
            // Posts the text with the post ID and the parent comment's ID.
            Call<CommentPostResponse> call = apiService.commentPost(userData.getUsername(), userData.getToken(),
                    feedId, comment,comments.get(ParentPostion).getID(),"1");
            call.enqueue(new Callback<CommentPostResponse>() {
                @Override
                public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {


                    if (response.isSuccessful()) {

                        if(response.body().getSuccess()==1)
                        {
                            // On success the provisional reply gets its liked flag, and the
                            // server's ID goes to the last reply in the parent's list. That is the
                            // provisional one as long as nothing else was appended meanwhile;
                            // sendLock blocks another send from this adapter until this response
                            // arrives.
                            commentReply.setLiked("0");
                            Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                            comments.get(ParentPostion).getCommentReplies().get(comments.get(ParentPostion).getCommentReplies().size() - 1).setID(response.body().getID());
                            MyReplyNativeAdapter myReplyAdapter = new MyReplyNativeAdapter(context, comments, ParentPostion, comments.get(ParentPostion).getCommentReplies(), userData,feedId,comments.get(ParentPostion).getID());
                            // The nested adapter is rebuilt so its rows bind with the new ID.
                            holder.rvReply.setAdapter(myReplyAdapter);

                            notifyDataSetChanged();

                        }
                    }

                    // Cleared on any response, including unsuccessful ones and other success
                    // values.
                    sendLock=false;

                }

                @Override
                public void onFailure(Call<CommentPostResponse> call, Throwable t) {

                    sendLock=false;
                    Toast.makeText(context,"Error occurred",Toast.LENGTH_LONG).show();

                }
            });

        }



    }


    /**
     * Losing focus hides the reply box; gaining focus changes nothing.
     */
    private static void applyFocusChange(MyViewHolder holder, View view, boolean hasFocus) {
        if(!hasFocus)
        {
            holder.llComment.setVisibility(View.GONE);
        }
    }

    /**
     * These static handlers forward to the private methods, passing the holder and, for like and
     * send, the adapter whose lock and lists they use.
     */
    public static void handleLikeClick(int position, View v, MyViewHolder holder, MyReplyNativeAdapter adapter)
    {
        adapter.toggleLike(position, holder, v);
    }

    public static boolean handleEditorAction(MyViewHolder holder, TextView view, int actionId, KeyEvent event) {
        return applyEditorAction(holder, view, actionId, event);
    }

    public static void handleFocusChange(MyViewHolder holder, View view, boolean hasFocus)
    {
        applyFocusChange(holder, view, hasFocus);
    }

    public static void handleSendClick(int position, View v, MyViewHolder holder, MyReplyNativeAdapter adapter)
    {
        adapter.sendComment(holder, position, v);
    }


}
