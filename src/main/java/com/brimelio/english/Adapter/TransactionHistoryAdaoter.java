/*
 * Lists a user's transactions, one row each, showing the comment, present balance, type and time
 * as text. The constructor keeps the given list by reference together with the user. The row count
 * follows that list's size, so whoever changes the list must notify the adapter.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.Transactions;
import com.brimelio.english.Model.User;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class TransactionHistoryAdaoter extends RecyclerView.Adapter<TransactionHistoryAdaoter.MyViewHolder> {

    public Context context;
    public ArrayList<Transactions> transactions;
    public User userData;
    public List<Transactions> userTransactions;

    public TransactionHistoryAdaoter(Context context, List<Transactions> userTransactions, User userData) {
        this.context=context;
        // Kept by reference; getItemCount and onBindViewHolder both read this list.
        this.userTransactions=userTransactions;
        this.userData=userData;
      }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView  transaction_comment,present_balance,transaction_type,txtTime;

        /**
         * Looks up the four text views once per inflated row.
         */
        public MyViewHolder(View view) {
            super(view);
            transaction_comment=(TextView)view.findViewById(R.id.transaction_comment);
            present_balance=(TextView)view.findViewById(R.id.present_balance);
            transaction_type=(TextView)view.findViewById(R.id.transaction_type);
            txtTime=(TextView)view.findViewById(R.id.txtTime);
        }

        @Override
        public void onClick(View v) {

        }
    }


    @Override
    public TransactionHistoryAdaoter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters, and attachToRoot is false because
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_view_adapter, parent, false);
        return new TransactionHistoryAdaoter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TransactionHistoryAdaoter.MyViewHolder holder, int position) {
        // Copies the entry through a JSON round trip
        Gson cu=new Gson();
        // Serializes the entry at this position and parses it back as Transactions, so the setters
        // below read a separate object, not the list's own element.
        String srt = cu.toJson(userTransactions.get(position));
        Transactions transactions=(Transactions) cu.fromJson(srt, Transactions.class);
        holder.transaction_comment.setText(transactions.getComment());
        holder.present_balance.setText(transactions.getPresent_balance());
        holder.transaction_type.setText(transactions.getType());
        holder.txtTime.setText(transactions.getTime());
    }

    @Override
    public int getItemCount() {
        return userTransactions.size();
    }
}
