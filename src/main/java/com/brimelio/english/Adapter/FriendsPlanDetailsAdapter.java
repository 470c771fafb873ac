/*
 * Lists friends' plans on a detail screen, with a name search, host callbacks for selecting and
 * joining, map directions from the user's position and sharing. The constructor keeps the given
 * list as both arraylist and filterList and stores the user's latitude and longitude. getFilter
 * swaps filterList for the subset whose friend name matches, and getItemCount and each bind read
 * filterList only. Each bind fills one row, forwards row and join taps to the ItemSelection host,
 * opens directions from the stored coordinates to the plan's latlng, and shares a dynamic link
 * with the avatar image through a chooser.
 */
package com.brimelio.english.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.brimelio.english.Model.FriendsPlanResponse;
import com.brimelio.english.R;
import com.brimelio.english.TravPlanDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class FriendsPlanDetailsAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Full list that every search runs against.
     */
    public List<FriendsPlanResponse.K> arraylist;
    /**
     * The list that rows are bound from. It starts as the same object as arraylist and is replaced
     * when a filter result is published.
     */
    public List<FriendsPlanResponse.K> filterList;
    /**
     * The user's position, used as the start point of directions. A null latitude makes the start
     * button show a GPS toast instead.
     */
    public Double latitude, longitude;
    public ItemSelection itemSelection;



    public FriendsPlanDetailsAdapter(Context mContext, Double latitude, Double longitude, List<FriendsPlanResponse.K> arraylist, ItemSelection itemSelection) {
        this.context = mContext;
        this.arraylist = arraylist;
        this.filterList = arraylist;
        this.itemSelection = itemSelection;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_friendsplan_details, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Takes only the share text. The image comes from the given view, which must hold a
     * BitmapDrawable or the cast throws ClassCastException.
     */
    private void share(String title, ImageView sharebtn) {
        //1. get the bitmap shown in the image view
        Bitmap image = ((BitmapDrawable) sharebtn.getDrawable()).getBitmap();
        //2. save bitmap to cache directory
        Uri bmpUri = getBitmapFromView(image);

        //3. use intent to share image
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Gives the receiving app read access to the content URI in EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
        shareIntent.putExtra(Intent.EXTRA_TEXT, title);

        // createChooser makes the app picker appear every time.
        context.startActivity(Intent.createChooser(shareIntent, "Share your plan"));
    }

    public String createLink(String location_id, Activity activity) {

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://links.example/travplan-c=" + location_id))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                                .setMinimumVersion(3)
                                .build())
                .buildDynamicLink();

        Uri dynamicLinkUri = dynamicLink.getUri();
        Log.e("DynamicLinkCreated", dynamicLinkUri.toString());
        return dynamicLinkUri.toString();
    }

    /**
     * Saves the bitmap as a quality-90 JPEG in the external cache under a name made from the
     * current time in milliseconds. It returns the file's FileProvider content URI, or null if
     * writing throws an IOException.
     */
    public Uri getBitmapFromView(Bitmap bitmap) {
        Uri bmpUri = null;

        try {
            // Store image in the app's external cache directory
            File file = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, "com.brimelio.english.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


    /**
     * RecyclerView calls this raw-typed override. The cast holds because onCreateViewHolder
     * creates only this class's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Fills one recycled row from filterList at position. Visibility is set both ways and every
     * listener is replaced, so nothing from a previous item stays.
     */
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.text_company.setText("");
        holder.text_date.setText(filterList.get(position).getLocation());
        holder.text_education.setText(filterList.get(position).getDays() + " days plan");
        holder.text_john.setText(filterList.get(position).getFriendName());
        // textFriends gets the count even when it is zero. Only the mutual-friends title and value
        // below depend on it.
        holder.textFriends.setText("(" + filterList.get(position).getMut_friends_count() + " Mutual friends)");

        if (filterList.get(position) != null) {
            // Zero hides both the title and the number. Any other count shows the number alone, so
            // a count of 3 shows "3".
            if (filterList.get(position).getMut_friends_count() == 0) {
                holder.mutualfriendstitle.setVisibility(View.GONE);
                holder.mututal_friends.setVisibility(View.GONE);

            } else {
                holder.mutualfriendstitle.setVisibility(View.VISIBLE);
                holder.mututal_friends.setVisibility(View.VISIBLE);
                holder.mututal_friends.setText(filterList.get(position).getMut_friends_count() + "");

            }
        } else {
            holder.mutualfriendstitle.setVisibility(View.GONE);
            holder.mututal_friends.setVisibility(View.GONE);
        }

        // The position indexes filterList, not arraylist.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelection.Selection(position);
            }
        });
        // Overwrites the bare location set at the start of the bind. Location Lisbon with start
        // date text S shows "Planning to go to Lisbon on S".
        holder.text_date.setText("Planning to go to " + filterList.get(position).getLocation() + " on " + filterList.get(position).getStartDate());
        holder.join_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelection.join_plan(position);
            }
        });
        holder.button_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The destination is the plan's latlng string, used as it is.
                String daddr = filterList.get(position).getLatlng();
                // Only a non-null latitude lets directions start; a null one shows a toast
                // instead.
                if (latitude != null && !Double.toString(latitude).isEmpty()) {
                    String uri = "geo:0,0?q=";
                    // Create a Uri from the String
                    Uri gmmIntentUri = Uri.parse(uri);
                    // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Make the Intent explicit by setting the Google Maps package
                    mapIntent.setPackage("com.google.android.apps.maps");

                    // Attempt to start an activity that can handle the Intent
                    context.startActivity(mapIntent);

                    String url = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + daddr;
                    Intent mapIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(mapIntent2);
                } else {
                    Toast.makeText(context, "Please check your GPS settings", Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.shareLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires context to be a TravPlanDetailActivity, or it throws. The link
                // id is the plan's latlng.
                String urlLINK = createLink(filterList.get(position).getLatlng(), (TravPlanDetailActivity) context);

                // The text has no notes or given name: address, date range, duration and link,
                // with a blank line after every part but the link.
                String shareItem = "Check this moment : \n\n" +
                        "Address: " + filterList.get(position).getLocation() + "\n\n" +
                        "Date: " + filterList.get(position).getStartDate() + " - " + filterList.get(position).getEndDate() + "\n\n" +
                        "Duration: " + filterList.get(position).getDays() + " days plan" + "\n\n" + urlLINK;

                // The image sent is whatever imageCircle shows at the moment of the tap.
                share(shareItem, holder.imageCircle);
            }
        });

        // Decodes the avatar at 150 by 150 pixels, which is also the size of the bitmap the share
        // button saves once loading has finished.
        RequestCreator avatarRequest = Picasso.get().load(filterList.get(position).getAvatar());
        avatarRequest.resize(150, 150);
        avatarRequest.placeholder(R.drawable.user);
        avatarRequest.into(holder.imageCircle);

    }

    /**
     * Returns a new Filter on each call. As with android.widget.Filter, performFiltering runs off
     * the main thread and publishResults runs on it.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<FriendsPlanResponse.K> result;
                // An empty query restores the full list by reference.
                if (charString.isEmpty()) {
                    result = arraylist;
                } else {
                    ArrayList<FriendsPlanResponse.K> filteredList = new ArrayList<>();
                    for (FriendsPlanResponse.K mPlanItems : arraylist) {

                        // Case-insensitive substring match on the friend name only: "ann" keeps
                        // "Joanna" but not "Anita".
                        if (mPlanItems.getFriendName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(mPlanItems);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filterList = (ArrayList<FriendsPlanResponse.K>) filterResults.values;
                // Redraws every row, since no per-item differences are worked out.
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so binds only see positions inside it.
        return filterList.size();
    }

    /**
     * Looks each row view up by id once, at creation. Each id must exist in
     * row_friendsplan_details for the matching field to be non-null when bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageCircle;
        public TextView more;
        public TextView text_john;
        public TextView textFriends;
        public TextView text_company;
        public TextView text_education;
        public TextView text_date;
        public TextView mututal_friends, mutualfriendstitle;
        public Button join_button, button_start;
        public LinearLayout moreLayout;
        public LinearLayout shareLV;


        public ViewHolder(View itemView) {
            super(itemView);
            imageCircle = itemView.findViewById(R.id.imageCircle);
            more = itemView.findViewById(R.id.more);
            text_john = itemView.findViewById(R.id.text_john);
            mututal_friends = itemView.findViewById(R.id.mututal_friends);
            mutualfriendstitle = itemView.findViewById(R.id.mutualfriendstitle);
            textFriends = itemView.findViewById(R.id.textFriends);
            text_company = itemView.findViewById(R.id.text_company);
            text_education = itemView.findViewById(R.id.text_education);
            text_date = itemView.findViewById(R.id.text_date);
            moreLayout = itemView.findViewById(R.id.more_layout);
            join_button = itemView.findViewById(R.id.join_button);
            button_start = itemView.findViewById(R.id.button_start);
            shareLV = itemView.findViewById(R.id.shareLV);

        }
    }

    /**
     * Implemented by the host screen. Both methods receive the tapped row's position in
     * filterList.
     */
    public interface ItemSelection {
        void Selection(int position);

        void join_plan(int position);
    }
}
