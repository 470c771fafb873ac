/*
 * Shows profile reviews in a RecyclerView. Each row gets the reviewer's name, the review text
 * rendered from HTML, the creation time, a profile photo loaded by Picasso and a star rating.
 * Tapping the review_timeline image opens MyTimelineActivityNative with the review's getId() as
 * "userID". The list is used as given, so the caller changes it and must notify the adapter.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.profile.Reviews;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.squareup.picasso.Picasso;

public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ViewHolder> {

    /**
     * Held by reference; every bind and getItemCount read it directly.
     */
    public List<Reviews> reviewItemList;
    public Context context;

    public ReviewsAdapter(Context c, List<Reviews> reviewItemList) {
        context = c;
        this.reviewItemList = reviewItemList;
    }

    @Override
    public ReviewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review, parent, false);
        return new ReviewsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(reviewItemList.get(position).getName());
        // Html.fromHtml turns markup in the review into styled text, so tags such as bold appear
        // as formatting, not as literal characters.
        holder.tvComment.setText(Html.fromHtml(reviewItemList.get(position).getReview()));
        holder.tvDate.setText(reviewItemList.get(position).getCreateTime());
        // Picasso cancels an earlier pending request for the same ImageView when a new one targets
        // it, so a recycled row ends up with this reviewer's photo.
        Picasso.get().load(reviewItemList.get(position).getProfilePhoto()).into(holder.imgView);
        // The rating arrives as a string. If it is null, the bar is cleared so a recycled row does
        // not keep the previous review's value. Non-numeric text makes parseFloat throw.
        if (reviewItemList.get(position).getRating() != null)
            holder.ratingBar.setRating(Float.parseFloat(reviewItemList.get(position).getRating()));
        else
            holder.ratingBar.setRating(0f);
        // Reset on every bind, so the tap uses the position captured at the latest bind of this
        // holder.
        holder.review_timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyTimelineActivityNative.class);
                intent.putExtra("userID", reviewItemList.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return reviewItemList.size();
    }

    /**
     * Caches the three text fields, the two circular images and the rating bar, looked up once per
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName,tvComment,tvDate;
        public CircleImageView imgView,review_timeline;
        public RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_username);
            tvComment = itemView.findViewById(R.id.tv_Comment);
            tvDate = itemView.findViewById(R.id.tv_date);
            imgView = itemView.findViewById(R.id.imgView);
            review_timeline = itemView.findViewById(R.id.review_timeline);
            ratingBar = itemView.findViewById(R.id.ratingBar);


        }
    }
}
