/*
 * Lists the people going to an event, showing each name, current city and photo, plus a button to
 * mark going that is hidden on rows whose status is Going. Taps on the name or the photo pass the
 * row's wp_user_id to the LikesListListner set by addListner. The button sends a join request for
 * eventID through the app's Retrofit API, using the stored user's username and token. It hides
 * itself when the server replies that the going status was added.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.GoingListItem;
import com.brimelio.english.Model.GoingListResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TourGoingListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TourGoingListAdapter extends RecyclerView.Adapter<TourGoingListAdapter.ViewHolder> {
    public List<GoingListItem> goingItemList;
    /**
     * Static, so every instance shares it. Each onCreateViewHolder rebuilds it with this adapter's
     * context, and every row is created that way before its button can be tapped.
     */
    public static SharedPrefrences prefrences;
    public Context context;
    public String eventID;
    public TourGoingListAdapter(Context activity, ArrayList<GoingListItem> listItemList,String eventID) {
        this.context=activity;
        this.goingItemList=listItemList;
        this.eventID=eventID;
    }

    /**
     * Takes the caller's list object as the new data, replacing the old reference rather than
     * editing the old list.
     */
    public void filterList(ArrayList<GoingListItem> filterdNames) {
        this.goingItemList = filterdNames;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TourGoingListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_going_item_view, parent, false);
        prefrences=new SharedPrefrences(context);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull TourGoingListAdapter.ViewHolder holder, int position) {

        // Captured at bind time, so name and photo taps report the user of the item bound here.
        final  GoingListItem goingListItem = goingItemList.get(position);
        holder.tvName.setText(goingItemList.get(position).getName());
        holder.tv_country_name.setText(goingItemList.get(position).getCurrent_city());
        // Any status other than Going, in any case, shows the button. Visibility is set in both
        // branches because rows are reused.
        if (goingItemList.get(position).getStatus().equalsIgnoreCase("Going")){
            holder.btn_add_Going.setVisibility(View.GONE);
        }else {
            holder.btn_add_Going.setVisibility(View.VISIBLE);
        }

        Picasso.get()
                .load(goingItemList.get(position).getImg())
                .into(holder.imgView);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.profileClick(goingListItem.getWp_user_id());
            }
        });
        holder.imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.profileClick(goingListItem.getWp_user_id());
            }
        });
        holder.btn_add_Going.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The request is sent only when the logged-in user's id matches this row's id,
                // ignoring case; on any other row the tap does nothing. The row is read by its
                // bound position from whichever list is current at tap time.
                if (prefrences.getUserData().getWpuserid().equalsIgnoreCase(goingItemList.get(position).getWp_user_id()))
                {
                    ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
                    // The arguments are the stored username and token, the event id and the number
                    // 1.
                    Call<GoingListResponse> call = apiService.getJoinEventList(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken(),eventID,1);
                    call.enqueue(new Callback<GoingListResponse>() {
                        @Override
                        public void onResponse(Call<GoingListResponse> call, Response<GoingListResponse> response) {
                            try {
                                // A null body does nothing. Otherwise the server message is always
                                // shown as a toast, and only the text "Going status added", in any
                                // case, hides the button.
                                if (response.body()!=null)
                                {
                                    if (response.body().getMsg().equalsIgnoreCase("Going status added")){
                                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                        holder.btn_add_Going.setVisibility(View.GONE);
                                    }else {
                                        holder.btn_add_Going.setVisibility(View.VISIBLE);
                                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }                    }

                        @Override
                        public void onFailure(Call<GoingListResponse> call, Throwable t) {

                        }
                    });
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return goingItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tvName,tv_country_name;
        public CircleImageView imgView;
        public Button btn_add_Going;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_username);
            tv_country_name=itemView.findViewById(R.id.tv_country_name);
            imgView=itemView.findViewById(R.id.imgView);
            btn_add_Going=itemView.findViewById(R.id.btn_add_Going);
        }
    }

    //Listener
    public interface LikesListListner
    {
        public void onClick(GoingListItem goingList);
        public void profileClick(String wp_user_id);
    }

    public LikesListListner listener;

    /**
     * The parameter type is TourGoingListActivity, so that activity must implement
     * LikesListListner for this assignment to compile. The listener must be set before any name or
     * photo tap.
     */
    public void addListner(TourGoingListActivity listener)
    {
        this.listener = listener;
    }

    /**
     * Returns the live list object, not a copy.
     */
    public List<GoingListItem> getData()
    {
        return goingItemList;
    }
}
