/*
 * Shows tours as RecyclerView rows with a title, a cost and a 200 by 200 image loaded through
 * Picasso. Tapping a row's image stores the chosen Datum in the shared TourDetailController and
 * then opens TourDetailActivity3. The intent carries no extras, so the controller is the only
 * channel in this code for the chosen tour. addAll swaps the list contents in place and redraws
 * all rows.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.Datum;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.R;
import com.brimelio.english.TourDetailActivity3;
import com.brimelio.english.controller.TourDetailController;

import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class HomeToursAdapter extends RecyclerView.Adapter<HomeToursAdapter.ViewHolder> {
    public Context context;
    public List<Datum> arraylist;
    public ImageView msg;

    public HomeToursAdapter.ItemSelection itemSelection;
    /**
     * Typed as TravelFriendsListAdapter.ConnectedListener, not this class's own ConnectedListener
     * interface; addListener takes the same type.
     */
    public TravelFriendsListAdapter.ConnectedListener listener;

    public HomeToursAdapter(Context context, List<Datum> arraylist) {
        this.context = context;
        this.arraylist = arraylist;
    }


    /**
     * Clears and then appends, so the list ends up holding exactly the entries of arraylist1; the
     * size check skips the clear when the list is already empty.
     */
    public void addAll(List<Datum> arraylist1) {
        if (arraylist.size() > 0) {
            arraylist.clear();
        }
        arraylist.addAll(arraylist1);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.title.setText(arraylist.get(position).getPostTitle());
        // The description view shows the tour's cost.
        viewHolder.description.setText(arraylist.get(position).getCost());

        RequestCreator rslt = Picasso.get().load(arraylist.get(position).getImage());
        // The image is resized to 200 by 200 pixels, and the userman drawable shows until the
        // image arrives.
        rslt.resize(200, 200);
        rslt.placeholder(R.drawable.userman);
        rslt.into(viewHolder.image);

        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The controller must be set before startActivity, because the intent itself
                // carries no tour data.
                TourDetailController.get().setDataa(arraylist.get(position));
                Intent intent=new Intent(context, TourDetailActivity3.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public HomeToursAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tours, parent, false);
        return new HomeToursAdapter.ViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return arraylist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title,description;
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            description=itemView.findViewById(R.id.description);
            image=itemView.findViewById(R.id.img);
        }
    }

    public interface ConnectedListener {
        void statusConnected(String id, String userName);

        void messageList(String convoID, String toUserName);


        void onClick(Result result);
    }

    public interface ItemSelection {
        void Selection(int position);
    }

    public void addListener(TravelFriendsListAdapter.ConnectedListener listener) {
        this.listener = listener;
    }

}
