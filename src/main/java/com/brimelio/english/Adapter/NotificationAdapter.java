/*
 * Keeps the notification list and the RecyclerView in step. addAll starts the list from a page and
 * addItems extends it, and addItems also rewrites the stored cache. During a fetch the last slot
 * may hold a placeholder that getItemViewType turns into a spinner row. Call removeLoading before
 * addAll or addItems: addAll clears the placeholder but leaves isLoaderVisible true, so the last
 * real row would be drawn as the spinner.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.Notification;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification list, paged like ChatAdapter: a loading row can be added at the end while the
 * next page is fetched. A tapped row goes to the NotificationListener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface NotificationListener {
        void onClick(Notification model);
    }

    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;

    private final Context mContext;
    public ArrayList<Notification> notifications;
    private NotificationListener listener;
    /**
     * True only while the last element of notifications is the placeholder added by addLoading.
     */
    private boolean isLoaderVisible = false;

    public NotificationAdapter(Context mContext, ArrayList<Notification> notifications) {
        this.mContext = mContext;
        this.notifications = notifications;
    }

    public void addListener(NotificationListener listener) {
        this.listener = listener;
    }

    /** Replaces the list with the first page. */
    public void addAll(List<Notification> list) {
        notifications.clear();
        notifications.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends a page and rewrites the stored notification cache with the whole list. */
    public void addItems(List<Notification> list, SharedPrefrences sharedPrefrences) {
        notifications.addAll(list);
        // The cache is cleared before the full list is saved, so it ends up holding every loaded
        // page, not just the new one.
        sharedPrefrences.clearNotificationCache();
        sharedPrefrences.setNotificationsData(notifications);
        notifyDataSetChanged();
    }

    /** Adds an empty Notification as the slot for the loading row. */
    public void addLoading() {
        isLoaderVisible = true;
        notifications.add(new Notification());
        notifyItemInserted(notifications.size() - 1);
    }

    public void removeLoading() {
        // The guard stops a second call from removing a real notification as if it were the
        // placeholder.
        if (!isLoaderVisible) {
            return;
        }
        isLoaderVisible = false;
        int position = notifications.size() - 1;
        if (position >= 0) {
            notifications.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the spinner, e.g. with five elements and the loader on,
        // position 4 is VIEW_TYPE_LOADING and 0 to 3 are normal.
        return isLoaderVisible && position == notifications.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            return new ChatAdapter.ProgressHolder(inflater.inflate(R.layout.item_loading, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_notification_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A loading holder has nothing to bind.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder row = (ViewHolder) holder;
        final Notification notification = notifications.get(position);
        row.message.setText(notification.getMessage());
        Glide.with(mContext).load(notification.getNotificationImage()).placeholder(R.drawable.user).into(row.image);
        // The listener is read at tap time, so addListener may be called after rows are bound;
        // before that, taps do nothing.
        row.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(notification);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView message;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_notification_row_image);
            message = view.findViewById(R.id.tv_notification_row_message);
        }
    }
}
