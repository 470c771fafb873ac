/*
 * Shows friends' travel plans in a RecyclerView list, with a name search, host callbacks for
 * selecting and joining, a mutual-friends screen and sharing. The constructor stores one list as
 * both arraylist and filterList. getFilter later replaces filterList with a matching subset, and
 * getItemCount and every bind read only filterList. Each bind fills a row from one plan item and
 * sets its listeners. Row and join taps go to the ItemSelection host, the mutual-friends area
 * opens another screen with the item as JSON, and share builds a dynamic link, saves the plan
 * image to the cache and opens a share chooser.
 */
package com.brimelio.english.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.brimelio.english.AllPlansActivity;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.MutualFriendsListActivity;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class FriendsPlanAdapter extends RecyclerView.Adapter implements Filterable {


    /**
     * Used to start activities, to reach the external cache directory and to resolve the
     * FileProvider URI. The share click also casts it to AllPlansActivity, so it must be that
     * activity or the click throws ClassCastException.
     */
    public Context context;
    /**
     * Full, unfiltered list. The filter always searches this one, so an earlier query never
     * narrows a later one.
     */
    public List<TravPlanResponse.K> arraylist;
    /**
     * The list that rows are drawn from. It starts as the same list object as arraylist and is
     * replaced each time a filter result is published.
     */
    public List<TravPlanResponse.K> filterList;
    public ItemSelection itemSelection;


    public FriendsPlanAdapter(Context mContext, List<TravPlanResponse.K> arraylist, ItemSelection itemSelection) {
        this.context = mContext;
        this.arraylist = arraylist;
        this.filterList = arraylist;
        this.itemSelection = itemSelection;
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to a new file in the external cache, named by the
     * current time in milliseconds. It then returns a content URI for that file from FileProvider
     * under the app's provider authority, or null if writing throws an IOException.
     */
    private Uri getBitmapFromView(Bitmap bitmap) {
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
     * The image view must currently hold a BitmapDrawable, or the cast throws ClassCastException.
     * The image is saved first so that a content URI for it can go into EXTRA_STREAM.
     */
    private void share(String title, String summary, ImageView sharebtn) {
        //1. get the bitmap shown in the image view
        Bitmap image = ((BitmapDrawable) sharebtn.getDrawable()).getBitmap();

        //2. save bitmap to cache directory
        Uri bmpUri = getBitmapFromView(image);

        // 3. use intent to share image
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        // Gives the receiving app temporary read access to the content URI in EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
        // The composed plan text, including the link, goes along as EXTRA_TEXT beside the image.
        shareIntent.putExtra(Intent.EXTRA_TEXT, title);

        // createChooser shows the app picker every time instead of using a remembered default.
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

    @Override
    public FriendsPlanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own layout parameters apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_friendsplan, parent, false);
        return new ViewHolder(v);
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
     * Fills one row from filterList at position and wires its listeners. Rows are recycled, so
     * each branch below sets visibility both ways and each listener is replaced, leaving nothing
     * from the item the row showed before.
     */
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.text_company.setText("");
         holder.text_date.setText(filterList.get(position).getLocation());
         holder.text_education.setText(filterList.get(position).getStartDate() + " (" + filterList.get(position).getDays() + " days)");
        holder.text_john.setText(filterList.get(position).getFriendName());
        // A null mutual-friends list shows a fixed message and hides the more label. Otherwise
        // each name is appended followed by a comma and a space.
        if (filterList.get(position).getMutualFrndDataArrayList() == null) {
            holder.mututal_friends.setText("No Mutual Friends");
            holder.more.setVisibility(View.GONE);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (TravPlanResponse.K.MutualFrndData mutualFrndData : filterList.get(position).getMutualFrndDataArrayList()) {
                stringBuilder.append(mutualFrndData.getUserName()).append(", ");
            }
            String mutualFrnds = stringBuilder.toString();
            holder.mututal_friends.setText(mutualFrnds);
            holder.more.setVisibility(View.VISIBLE);
        }
        // A count of zero hides the whole more area, which also removes the way into the
        // mutual-friends screen.
        if (filterList.get(position).getMutFriendsCount() == 0) {
            holder.textFriends.setVisibility(View.GONE);
            holder.moreLayout.setVisibility(View.GONE);
        } else {
            holder.moreLayout.setVisibility(View.VISIBLE);
            holder.textFriends.setVisibility(View.GONE);
            holder.textFriends.setText("(" + filterList.get(position).getMutFriendsCount() + " Mutual friends)");
        }

        // The position indexes filterList, so after a search it can differ from the item's place
        // in arraylist.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelection.Selection(position);
            }
        });
        holder.join_button.setText(filterList.get(position).getJoinStatus());
        // Replaces the plain location set earlier, so the row shows the location with its HTML
        // markup parsed.
        holder.text_date.setText(Html.fromHtml(filterList.get(position).getLocation()));
        holder.join_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelection.join_plan(position);
            }
        });
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MutualFriendsListActivity.class);
                // The whole plan item goes to the next screen as the string from Gson().toJson, under
                // the "data" extra.
                String data = new Gson().toJson(filterList.get(position));
                intent.putExtra("data", data);
                context.startActivity(intent);
            }
        });


        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link id is the coordinates, a comma and the plan id. The cast to
                // AllPlansActivity happens before anything is shared.
                String urlLINK = createLink(filterList.get(position).getCoordiantes() + "," + filterList.get(position).getPlanId(), (AllPlansActivity) context);

                String shareItem = "";
                String shareNotes = "";
                String sharePrivate = "";

                // Notes and given name each add their own paragraph only when non-null, so an
                // absent field leaves no empty lines. For example, with no notes and given name
                // "Beach trip", the text runs Address, Beach trip, Date, Duration and the link,
                // separated by blank lines.
                if (filterList.get(position).getNotes() != null){
                    shareNotes = filterList.get(position).getNotes() + "\n\n";
                }

                if (filterList.get(position).getGiven_name() != null){
                    sharePrivate = filterList.get(position).getGiven_name() + "\n\n";
                }
                shareItem = "Check this moment : \n\n" +
                        "Address: " + filterList.get(position).getLocation() + "\n\n" + sharePrivate +
                        shareNotes + "Date: " + filterList.get(position).getStartDate() + " - " + filterList.get(position).getEndDate() + "\n\n" +
                        "Duration: " + filterList.get(position).getDays() + " days plan" + "\n\n" + urlLINK;

                // share reads the bitmap from imageCircle2. Any exception it throws, such as the
                // ClassCastException when that view holds no BitmapDrawable, is logged and the tap
                // ends there.
                try {
                    share(shareItem, urlLINK, holder.imageCircle2);

                } catch (Exception e) {
                    Log.e("FriendsPlanAdapter", "Share failed", e);
                }
            }
        });


        // imageCircle2 shows the first media URL when the plan has at least one, and the friend's
        // avatar otherwise. This is the picture the share button sends, and the placeholder shows
        // until loading finishes.
        if (filterList.get(position).getMedia_url() != null && filterList.get(position).getMedia_url().size() > 0) {
            RequestCreator mediaRequest = Picasso.get().load((String) filterList.get(position).getMedia_url().get(0));
            mediaRequest.placeholder(R.drawable.user);
            mediaRequest.into(holder.imageCircle2);
        } else {
            RequestCreator avatarRequest = Picasso.get().load(filterList.get(position).getAvatar());
            avatarRequest.placeholder(R.drawable.user);
            avatarRequest.into(holder.imageCircle2);
        }



        // imageCircle always shows the avatar, whatever the media check above chose.
        RequestCreator avatarRequest = Picasso.get().load(filterList.get(position).getAvatar());
        avatarRequest.placeholder(R.drawable.user);
        avatarRequest.into(holder.imageCircle);


        // Notes and given name are hidden when null, so a recycled row does not keep another
        // plan's text.
        if (filterList.get(position).getNotes() != null) {
            holder.notesss.setText(filterList.get(position).getNotes());
            holder.notesss.setVisibility(View.VISIBLE);
        } else {
            holder.notesss.setVisibility(View.GONE);
        }

        if (filterList.get(position).getGiven_name() != null) {
            holder.given_name.setText(filterList.get(position).getGiven_name());
            holder.given_name.setVisibility(View.VISIBLE);
        } else {
            holder.given_name.setVisibility(View.GONE);
        }

    }

    /**
     * Returns a new Filter on each call. As with android.widget.Filter, performFiltering runs off
     * the main thread and publishResults runs on it, so filterList changes only on the thread
     * where binds read it.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<TravPlanResponse.K> result;
                // An empty query restores the full list by reference, not as a copy.
                if (charString.isEmpty()) {
                    result = arraylist;
                } else {
                    ArrayList<TravPlanResponse.K> filteredList = new ArrayList<>();
                    for (TravPlanResponse.K mPlanItems : arraylist) {

                        // Case-insensitive substring match on the friend name only: the query
                        // "ann" keeps "Joanna" but not "Anita".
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
                // notifyDataSetChanged redraws every row, since no per-item differences are worked
                // out.
                filterList = (ArrayList<TravPlanResponse.K>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so RecyclerView only binds positions inside it.
        return filterList.size();
    }

    /**
     * Looks each row view up by id once, when the holder is created, so binds do not search the
     * view tree again. Each id must exist in row_friendsplan for the matching field to be
     * non-null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageCircle,imageCircle2;
        public TextView more;
        public TextView text_john;
        public TextView textFriends;
        public TextView text_company;
        public TextView text_education;
        public TextView text_date;
        public TextView mututal_friends;
        public TextView notesss, given_name;

        public RelativeLayout share;
        public Button join_button;
        public LinearLayout moreLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageCircle = itemView.findViewById(R.id.imageCircle);
            imageCircle2 = itemView.findViewById(R.id.imageCircle2);
            more = itemView.findViewById(R.id.more);
            text_john = itemView.findViewById(R.id.text_john);
            textFriends = itemView.findViewById(R.id.textFriends);
            text_company = itemView.findViewById(R.id.text_company);
            text_education = itemView.findViewById(R.id.text_education);
            text_date = itemView.findViewById(R.id.text_date);
            moreLayout = itemView.findViewById(R.id.more_layout);
            mututal_friends = itemView.findViewById(R.id.mututal_friends);
            join_button = itemView.findViewById(R.id.join_button);
            share = itemView.findViewById(R.id.shareBtn);
            notesss = itemView.findViewById(R.id.notes);
            given_name = itemView.findViewById(R.id.givenName);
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
