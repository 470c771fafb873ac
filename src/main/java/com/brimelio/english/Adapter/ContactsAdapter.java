/*
 * Shows phone contacts with a default avatar, name and phone number, and lets the user invite a
 * contact, open one or drop one from the list. Taps on the invite button and on the row go to a
 * ContactListener set through addListener; the cross button removes the row from the adapter's own
 * list. addAllData swaps in a new list by reference and redraws everything. The constructor casts
 * its context to BaseActivity.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.ContactModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.Mholder> {

    /**
     * This is the list that is bound and counted. The constructor and addAllData both store the
     * caller's list object itself, so a removal here also changes the caller's list.
     */
    public ArrayList<ContactModel> mContactList;
    public ContactListener listener;
    public String id;
    public BaseActivity baseActivity;
    private Context mContext;
    /**
     * Set to the same list as mContactList by addAllData. The bind code reads only mContactList.
     */
    private ArrayList<ContactModel> mlistDataContact;

    public ContactsAdapter(Context mContext, ArrayList<ContactModel> mChat) {
        this.mContext = mContext;
        this.mContactList = mChat;
        baseActivity = (BaseActivity) mContext;
    }

    /**
     * notifyDataSetChanged redraws every row, so the positions captured by the remaining rows'
     * listeners are refreshed when they are bound again.
     */
    private void removeItem(int pos) {
        mContactList.remove(pos);
        notifyDataSetChanged();
    }


    /**
     * Replaces the shown list and refreshes all rows. The list must be non-null, because
     * getItemCount calls size() on it.
     */
    public void addAllData(ArrayList<ContactModel> mlistDataContact) {
        this.mlistDataContact = mlistDataContact;
        this.mContactList = mlistDataContact;
        notifyDataSetChanged();
    }


    @Override
    public ContactsAdapter.Mholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_contact, parent, false);
        return new ContactsAdapter.Mholder(itemView);
    }

    @Override
    public void onBindViewHolder(final ContactsAdapter.Mholder holder, final int position) {
        final ContactModel chat = mContactList.get(position);
        // Every row gets the bundled user drawable; no image is loaded per contact.
        holder.ivProfile1.setImageResource(R.drawable.user);
        holder.txtName.setText(chat.getName());

        // txtTime repeats the name, or is blanked when the name is null or empty, so a recycled
        // row keeps no earlier contact's name.
        if (chat.getName() == null || chat.getName().equals("")) {
            holder.txtTime.setText("");
        } else {
            holder.txtTime.setText(chat.getName());
        }

        // A null number hides the number row and clears its text. An empty string still shows the
        // row.
        if (chat.getPhoneNumber() != null) {
            holder.txtMessage.setText(chat.getPhoneNumber());
            holder.msg_check_view.setVisibility(View.VISIBLE);
        } else {
            holder.txtMessage.setText("");
            holder.msg_check_view.setVisibility(View.GONE);
        }

        holder.llInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from the listener call are caught, and their message is logged under
                // the tag "Exception".
                try {
                    if (chat != null) {
                        listener.onInviteClick(chat);
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage().toString());
                }

            }

        });

        holder.llCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item at the position captured when this row was bound, then redraws
                // all rows.
                removeItem(position);
            }
        });

    }

    public void addListener(ContactListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mContactList.size();
    }

    public interface ContactListener {

        void onInviteClick(ContactModel chat);

        void onClickContact(ContactModel contact);
    }

    public class Mholder extends RecyclerView.ViewHolder {
        private TextView txtName, txtTime, txtMessage;
        private LinearLayout llCross, LinearUser, msg_check_view, llInvite;
        private CircleImageView ivProfile1;

        public Mholder(View itemView) {
            super(itemView);
            msg_check_view = itemView.findViewById(R.id.msg_check_view);
            LinearUser = itemView.findViewById(R.id.LinearUser);
            ivProfile1 = itemView.findViewById(R.id.ivProfile1);
            txtName = itemView.findViewById(R.id.txtName);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            llCross = itemView.findViewById(R.id.ll_cross);
            llInvite = itemView.findViewById(R.id.ll_invite);

            // Reads the adapter position when tapped, not when bound, so it follows the row after
            // earlier removals.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactsAdapter adapter = getOuterAdapter();
                    adapter.listener.onClickContact(adapter.mContactList.get(getAdapterPosition()));
                }
            });
        }

        /**
         * Returns the enclosing adapter, so the row click can reach its listener and its list.
         */
        final ContactsAdapter getOuterAdapter() {
            return ContactsAdapter.this;
        }
    }


}
