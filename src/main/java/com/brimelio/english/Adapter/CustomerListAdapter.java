/*
 * Binds CustomerList entries to RecyclerView rows that show a name, a photo, and a line combining
 * last activity and region. addAll swaps in a whole new data set. Each row's click goes to the
 * CustomerListener set with addListener, and the entry is looked up by the row's current adapter
 * position.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.CustomerList;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.MyViewHolder> {

    public Context context;
    public CustomerListener listener;
    public BaseActivity baseActivity;

    public ArrayList<CustomerList> mAgentmodel;


    /**
     * context must be a BaseActivity, since it is cast to one here and any other Context throws
     * ClassCastException.
     */
    public CustomerListAdapter(Context context, ArrayList<CustomerList> mAgentmodel) {
        this.context = context;
        this.mAgentmodel = mAgentmodel;
        baseActivity = (BaseActivity) context;
    }

    /**
     * Clears and then refills mAgentmodel, then tells the RecyclerView to rebind every row.
     */
    public void addAll(List<CustomerList> list) {
        if (this.mAgentmodel.size() > 0) {
            this.mAgentmodel.clear();
        }
        this.mAgentmodel.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_customer, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CustomerList mprList = mAgentmodel.get(position);
        // A null or empty name shows the fallback text No name instead of a blank row.
        if (mprList.getName() != null && !mAgentmodel.get(position).getName().equals(""))
            holder.txtName.setText(mAgentmodel.get(position).getName());
        else
            holder.txtName.setText("No name");
        // With a photo URL, Picasso loads it into the row and shows the default user image until
        // it arrives. Otherwise the default image is loaded directly, so a recycled row does not
        // keep the previous customer's photo.
        if (mprList.getPhoto() != null && !mprList.getPhoto().equalsIgnoreCase("") && !mprList.getPhoto().equals(null)) {
            RequestCreator mImageRequest = Picasso.get().load(mprList.getPhoto());
            mImageRequest.placeholder(R.drawable.user);
            mImageRequest.into(holder.imgPhoto);
        } else {
            RequestCreator mImageRequest = Picasso.get().load(R.drawable.user);
            mImageRequest.placeholder(R.drawable.user);
            mImageRequest.into(holder.imgPhoto);
        }

        String lastOnline = "";

        if (mAgentmodel.get(position).getLastActivity() != null) {
            lastOnline = mAgentmodel.get(position).getLastActivity();
        }
        String region = "No region";

        if (mAgentmodel.get(position).getRegion() != null) {
            region = mAgentmodel.get(position).getRegion();
        }

        // Each missing field falls back on its own: last activity becomes empty and region becomes
        // No region. If both are null, the line is a space followed by No region.
        holder.txtRegion.setText(lastOnline + " " + region);

    }


    public void addListener(CustomerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mAgentmodel.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtName, txtStatus, txtChat, txtRegion;
        private ImageView imgPhoto;

        public MyViewHolder(View itemView) {
            super(itemView);

            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            txtChat = (TextView) itemView.findViewById(R.id.txtChat);
            txtRegion = (TextView) itemView.findViewById(R.id.txtRegion);
            imgPhoto = (ImageView) itemView.findViewById(R.id.imgPhoto);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION comes back when the row has been removed or the data is waiting
                    // for a new layout, so there is no entry to pass on.
                    if (position == RecyclerView.NO_POSITION) return;
                    // listener has no null check, so addListener must run before any row can be
                    // tapped.
                    listener.onClick(mAgentmodel.get(position));
                }
            });

        }

    }

    public interface CustomerListener {
        void onClick(CustomerList dataModel);
    }
}
