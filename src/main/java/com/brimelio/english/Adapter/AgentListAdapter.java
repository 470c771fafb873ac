/*
 * Shows a list of agents in a RecyclerView, one row each with a photo, a name, a verified badge
 * and a line of last-activity time plus region. The adapter keeps the list it was given and reads
 * rows from it by position, and addAll swaps that list's contents and redraws. A tap on a row is
 * passed to the AgentListener set through addListener, together with the AgentList behind that
 * row.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.AgentList;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.MyViewHolder>
{
    public Context context;
    public BaseActivity baseActivity;
    public AgentListener listener;

    public ArrayList<AgentList> mAgentmodel;

    /**
     * The context must be a BaseActivity, or the cast below throws ClassCastException. The list is
     * kept as given, not copied, so addAll later changes the caller's own list.
     */
    public AgentListAdapter(Context context, ArrayList<AgentList> agents)
    {
        this.context = context;
        this.mAgentmodel = agents;
        baseActivity = (BaseActivity) context;
    }

    //Replaces the current items with the given ones
    public void addAll(List<AgentList> agentLists)
    {
        // Clearing first makes this a replace rather than an append. After it, the list holds
        // exactly the given items.
        if (mAgentmodel.size() > 0)
        {
            mAgentmodel.clear();
        }
        mAgentmodel.addAll(agentLists);
        notifyDataSetChanged();
    }

    @Override
    public AgentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_agentlist, parent, false);

        return new AgentListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        final AgentList list = mAgentmodel.get(position);

        // A name that is null, the text "null" or empty shows as "No name".
        if (list.getName() == null || list.getName().equals("null") || list.getName().equals(""))
        {
            holder.txtName.setText("No name");
        }
        else
        {
            holder.txtName.setText(list.getName());
        }

        // With no photo URL the bundled user drawable is loaded. It also serves as the placeholder
        // while a remote photo loads.
        if (list.getPhoto() == null || list.getPhoto().equalsIgnoreCase("") || list.getPhoto().equals(null))
        {
            Picasso.get().load(R.drawable.user)
                    .placeholder(R.drawable.user)
                    .into(holder.imgPhoto, null);
        }
        else
        {
            Picasso.get().load(list.getPhoto())
                    .placeholder(R.drawable.user)
                    .into(holder.imgPhoto, null);
        }

        // Stays empty when there is no last activity. Then the row text begins with a space, e.g.
        // a null activity and region "North" give " North".
        String lastSeen = "";
        if (list.getLastActivity() != null)
        {
            lastSeen = DateUtil.getServiceProviderChatTimeString(list.getLastActivity());
        }

        // Switches text, background and text colour together, so a recycled row never keeps a
        // badge from its earlier item.
        if (list.getVerified())
        {
            holder.txtVerfied.setText("Verified");
            holder.txtVerfied.setBackgroundResource(R.drawable.verified_bg);
            holder.txtVerfied.setTextColor(context.getResources().getColor(R.color.white));
        }
        else
        {
            holder.txtVerfied.setText("unverified");
            holder.txtVerfied.setBackgroundResource(R.drawable.unverified_bg);
            holder.txtVerfied.setTextColor(context.getResources().getColor(R.color.grey));

        }

        String Region="";
        if (list.getRegion() == null)
        {
            Region = "No Region";
        }
        else
        {
            Region = list.getRegion();
        }

       holder.txtRegion.setText(lastSeen + " " + Region);
    }

    @Override
    public int getItemCount()
    {
        return mAgentmodel.size();
    }

    /**
     * Looks up the row's views once, at creation. txtStatus and txtChat are found here but not set
     * in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder

    {
        private ImageView imgPhoto;
        private TextView txtName, txtVerfied, txtStatus, txtRegion, txtChat;

        public MyViewHolder(View view)
        {
            super(view);

            txtName = (TextView) view.findViewById(R.id.txtName);
            txtStatus = (TextView) view.findViewById(R.id.txtStatus);
            txtChat = (TextView) view.findViewById(R.id.txtChat);
            txtRegion = (TextView) view.findViewById(R.id.txtRegion);
            txtVerfied = (TextView) view.findViewById(R.id.txtVerified);
            imgPhoto = (ImageView) view.findViewById(R.id.imgPhoto);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The position is read at tap time rather than bind time, so it stays right
                    // after items move. NO_POSITION means the row is being removed, and the tap is
                    // ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // Calls the listener directly, so addListener must be called before a row can
                    // be tapped.
                    listener.onClick(mAgentmodel.get(position));

                }
            });
        }
    }

    public void addListener(AgentListener listener)
    {
        this.listener = listener;
    }

    public interface AgentListener
    {
        void onClick(AgentList agentList);
    }
}
