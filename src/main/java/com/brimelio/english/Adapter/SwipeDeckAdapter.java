/*
 * Binds a list of traveller profiles to swipeable cards, each inflated from a card layout and
 * cached through a view holder stored as the view's tag. The card shows name and age, avatar,
 * rating, travel plan or bio, marital status, job and school. The add and clear methods change the
 * shared list and call notifyDataSetChanged so the deck redraws. Click handlers attached during
 * binding open a search screen or a picture screen. They read the list at the position they were
 * bound with.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brimelio.english.Model.travelFriendsModel.ListModle;
import com.brimelio.english.PicturesActivity;
import com.brimelio.english.R;
import com.brimelio.english.TravelFriendListActivity;

import java.text.DecimalFormat;
import java.util.List;

public class SwipeDeckAdapter extends BaseAdapter {



    public Context mContext;

    public LayoutInflater inflater;

    public BlogListener listener;

    /**
     * A single flag for the whole adapter, so every card's arrow button reads and flips the same
     * value, not a per-card state.
     */
    public Boolean isVisible = true;

    /**
     * The list passed to the constructor is kept by reference, so the add and clear methods change
     * the caller's list as well.
     */
    private List<ListModle> blogList;

    public SwipeDeckAdapter(Context context, List<ListModle> blogList) {
        this.mContext = context;
        this.blogList = blogList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the contents: the list is emptied first, so after the call it holds exactly the
     * given models, in order.
     */
    public void addAll(List<ListModle> modles) {
        if(blogList.size()> 0){
            blogList.clear();
        }
        blogList.addAll(modles);
        this.notifyDataSetChanged();
    }

    /**
     * Appends the new page to the current items without clearing, so the deck grows with each
     * page.
     */
    public void addAllPagination(List<ListModle> modles) {
        if(blogList.size()>= 0){
            blogList.addAll(modles);
        }

        this.notifyDataSetChanged();
    }

    public void clearAdpter() {
        blogList.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The view holder pattern: the child views are looked up once when a view is first
        // inflated, then reused from the tag when the list recycles that view.
        ViewHolder holder = null;
        if(convertView == null){

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.tinder_card_view, null);
            holder.tv_status = (TextView) convertView.findViewById(R.id.status_textView);
            holder.tv_textLocation = (TextView) convertView.findViewById(R.id.tv_textLocation);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tv_job = (TextView) convertView.findViewById(R.id.tv_job);
            holder.school = (TextView) convertView.findViewById(R.id.tv_school);
            holder.imageTour = (ImageView) convertView.findViewById(R.id.profileImageView);
            holder.searchView = (LinearLayout) convertView.findViewById(R.id.searchView);
            holder.arrow_btn = (ImageView) convertView.findViewById(R.id.arrow_btn);
            holder.search_edittext = (EditText) convertView.findViewById(R.id.search_edittext);
            holder.searchBtn = (ImageView) convertView.findViewById(R.id.searchBtn);
            holder.viewtemp = (LinearLayout) convertView.findViewById(R.id.viewtemp);
            holder.startDate = (TextView) convertView.findViewById(R.id.startDate);
            holder.endDate =(TextView) convertView.findViewById(R.id.endDate);
            holder.root_date =(LinearLayout) convertView.findViewById(R.id.root_date);
            holder.view_rating_ll =(LinearLayout) convertView.findViewById(R.id.view_rating_ll);
            holder.rating_txt_view =(TextView) convertView.findViewById(R.id.rating_txt_view);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The click listeners below are anonymous classes and need a final reference to the
        // holder.
        final ViewHolder finalHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(blogList.size()- 1 == position){
                    }

                }

        });
        // The placeholder image is used when the avatar is null, empty or the literal text "null".
        // Any other value is loaded from the network.
        if(blogList.get(position).getAvatar() == null || blogList.get(position).getAvatar().isEmpty() || blogList.get(position).getAvatar().equals("null")){

            holder.imageTour.setImageResource(R.drawable.suit);

        }else if(!blogList.get(position).getAvatar().isEmpty()){

            // The image is scaled to 500 by 500 pixels and only the decoded result is cached on
            // disk. The memory cache is skipped.
            Glide.with(mContext)
                    .load(blogList.get(position).getAvatar())
                    .apply(new RequestOptions()
                            .override(500, 500))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .into(holder.imageTour);

        }


        // A missing age becomes empty and adds nothing. For example, name "Ana" and age "27"
        // display as "Ana (27) ", with a trailing space.
        String str_age=blogList.get(position).getAge() != null ?blogList.get(position).getAge():"";
        String str_age_with_paranthesis=(str_age.equalsIgnoreCase("")?"": " (" + str_age + ") ");
        holder.tvName.setText(blogList.get(position).getName()+str_age_with_paranthesis);
        holder.searchView.bringToFront();

        // The rating is shown with two decimals, so "4.5" becomes "4.50". If parsing fails, the
        // stack trace is printed and the text view keeps whatever it held before, which may come
        // from a recycled card.
        if(blogList.get(position).getRating() != null){

            holder.view_rating_ll.setVisibility(View.VISIBLE);
            try {
                Double d = Double.parseDouble(blogList.get(position).getRating());
                DecimalFormat formatter = new DecimalFormat("0.00");

                holder.rating_txt_view.setText(formatter.format(d));
            }catch (Exception e){
                e.printStackTrace();
            }

        }else{
            holder.view_rating_ll.setVisibility(View.GONE);
        }


        // The plan is shown only when the destination, start date and end date are all non-null
        // and non-empty. Otherwise the bio takes the location line.
        if(blogList.get(position).getPlan_to_go() != null && !blogList.get(position).getPlan_to_go().equalsIgnoreCase("") &&

                blogList.get(position).getStart_date() != null && !blogList.get(position).getStart_date().equalsIgnoreCase("") &&

                blogList.get(position).getEnd_date() != null && !blogList.get(position).getEnd_date().equalsIgnoreCase("")){

            holder.root_date.setVisibility(View.VISIBLE);
            String text = "<b>Planning to go to </b>";
            // The HTML bold tag makes only the "Planning to go to " prefix bold, followed by the
            // destination as plain text.
            holder.tv_textLocation.setText(Html.fromHtml(text+blogList.get(position).getPlan_to_go()));
            holder.startDate.setText(blogList.get(position).getStart_date());
            holder.endDate.setText(blogList.get(position).getEnd_date());
        }else{
            // INVISIBLE rather than GONE, so the date row still takes up its space in the layout.
            holder.root_date.setVisibility(View.INVISIBLE);
            holder.tv_textLocation.setText(blogList.get(position).getBio());
        }



        // Each optional field sets its visibility in both branches, because a recycled view may
        // still show the previous card's value.
        if(blogList.get(position).getMaritalStatus() != null && !blogList.get(position).getMaritalStatus().equalsIgnoreCase("") && !blogList.get(position).getMaritalStatus().isEmpty()){


            holder.tv_status.setText(blogList.get(position).getMaritalStatus());
            holder.tv_status.setVisibility(View.VISIBLE);

        }else{
            holder.tv_status.setVisibility(View.GONE);
        }
        // Tapping the arrow alternates between hiding and showing the search field and its
        // companion view, and swaps the arrow icon.
        holder.arrow_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isVisible) {
                    finalHolder.arrow_btn.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_left));
                    finalHolder.search_edittext.setVisibility(View.GONE);
                    finalHolder.viewtemp.setVisibility(View.GONE);
                    isVisible = false;
                } else {
                    finalHolder.arrow_btn.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_right));
                    finalHolder.search_edittext.setVisibility(View.VISIBLE);
                    finalHolder.viewtemp.setVisibility(View.VISIBLE);
                    isVisible = true;
                }
            }
        });

        // An empty search field does nothing. Otherwise the typed text and search type "0" are
        // passed to the friend list screen.
        holder.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!finalHolder.search_edittext.getText().toString().equalsIgnoreCase("")) {
                    Intent intent = new Intent(mContext, TravelFriendListActivity.class);
                    intent.putExtra("SearchText", finalHolder.search_edittext.getText().toString());
                    intent.putExtra("searchType", "0");
                    mContext.startActivity(intent);
                }
            }
        });
        if(blogList.get(position).getJob() != null && !blogList.get(position).getJob().equalsIgnoreCase("")) {
            holder.tv_job.setText(blogList.get(position).getJob());
            holder.tv_job.setVisibility(View.VISIBLE);
        }else{
            holder.tv_job.setVisibility(View.GONE);
        }



        if(blogList.get(position).getSchool() != null && !blogList.get(position).getSchool().equalsIgnoreCase("")) {

            holder.school.setText(blogList.get(position).getSchool());
            holder.school.setVisibility(View.VISIBLE);

       }else{
           holder.school.setVisibility(View.GONE);
        }


       // Tapping the avatar opens the picture screen with the avatar URL, username and user id of
       // the item at this position.
       holder.imageTour.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(mContext, PicturesActivity.class);
               intent.putExtra("url",blogList.get(position).getAvatar());
               intent.putExtra("username",blogList.get(position).getUsername());
               intent.putExtra("userid",blogList.get(position).getID());
               mContext.startActivity(intent);
           }
       });

        // The dates are set here for every card, even when the date row was made invisible above.
        holder.startDate.setText(blogList.get(position).getStart_date());
        holder.endDate.setText(blogList.get(position).getEnd_date());
        return convertView;
    }

    @Override
    public int getCount() {
        return blogList.size();
    }

    @Override
    public ListModle getItem(int position) {
        // Returns the model at that position. An out-of-range position throws from the list.
        return blogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one.
     */
    public void addListener(BlogListener listener) {
        this.listener = listener;
    }

    public interface BlogListener {

        void onClick(ListModle modle);

    }
    public class ViewHolder {

        public TextView tv_status;

        public TextView tvName;

        public TextView tv_job;

        public TextView school;

        public TextView tv_textLocation;

        private LinearLayout searchView;

        private ImageView arrow_btn;

        private EditText search_edittext;

        private ImageView imageTour;

        private ImageView searchBtn;

        private LinearLayout viewtemp;

        private TextView startDate;

        private TextView endDate;

        private LinearLayout root_date;

        public TextView rating_txt_view;

        private LinearLayout view_rating_ll;




    }


}
