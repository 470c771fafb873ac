/*
 * Shows the current user's travel plans as RecyclerView rows and handles three row actions.
 * Binding fills in the date range, location, duration, and optional notes and given name. It also
 * loads two images with Picasso: the plan's first media item, or the avatar, into circlePerson2,
 * and the profile photo into circlePerson. Tapping the profile photo or the description area
 * passes the row position to SelectionItem. The delete icon calls the delete API and removes the
 * row when the server reports success. The share button records the share on the server, builds a
 * dynamic link and opens a text-plus-image chooser. The list given to the constructor is held by
 * reference, so removals here also change the caller's list.
 */
package com.brimelio.english.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.MyPlanResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.SharedPrefrences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyUserPlanAdapter extends RecyclerView.Adapter<MyUserPlanAdapter.ViewHolder> {

    public MyUserPlanAdapter(Activity context, String avator, List<MyPlanResponse.List> arratlist1, MyUserPlanAdapter.SelectionItem selectionItem) {
        this.context = context;
        this.arratlist1 = arratlist1;
        this.selectionItem = selectionItem;
        this.avator = avator;
        // Built once, so DeleteMyPlanItem shows and hides the same progress dialog instance.
        appDialogs = new AppDialogs(context);

    }

    public Activity context;
    public List<MyPlanResponse.List> arratlist1;
    public MyUserPlanAdapter.SelectionItem selectionItem;
    /**
     * user_name, token and plan_id are overwritten on every delete tap, whichever row it came
     * from. avator is the image URL used when a plan has no media.
     */
    public String user_name, token, plan_id, avator;
    /**
     * Stays null until the first delete or share tap creates it.
     */
    private SharedPrefrences prefrences;
    public AppDialogs appDialogs;

    /**
     * Receives the position the row was bound at, from a tap on either the profile photo or the
     * description area.
     */
    public interface SelectionItem {
        void ItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView circlePerson;
        public TextView textThailand;
        public TextView textAug;
        public TextView textTravel;
        public LinearLayout llMain;
        public ImageView DeletePlanItem;
        public LinearLayout sharetravel;
        public CircleImageView circlePerson2;
        public TextView notes;
        public TextView givenName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            circlePerson = itemView.findViewById(R.id.circlePerson);
            textThailand = itemView.findViewById(R.id.textThailand);
            givenName = itemView.findViewById(R.id.givenName);
            notes = itemView.findViewById(R.id.notes);
            textAug = itemView.findViewById(R.id.textAug);
            textTravel = itemView.findViewById(R.id.textTravel);
            llMain = itemView.findViewById(R.id.ll_discription);
            sharetravel = itemView.findViewById(R.id.sharetravel);
            circlePerson2 = itemView.findViewById(R.id.circlePerson2);
            DeletePlanItem = itemView.findViewById(R.id.del);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_myplans, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The day count comes from the model, not from the dates. For example, start "1 Aug", end
        // "5 Aug" and days 5 give "1 Aug - 5 Aug (5 days)".
        viewHolder.textAug.setText(arratlist1.get(position).getStartDate() + " - " + arratlist1.get(position).getEndDate() + " (" + arratlist1.get(position).getDays() + " days)");
        viewHolder.textThailand.setText(arratlist1.get(position).getLocation());
        viewHolder.textTravel.setText(arratlist1.get(position).getDays() + " days plan");

        // Listeners capture the bound position and are replaced on every bind, so a recycled
        // holder reports its new row.
        viewHolder.circlePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionItem.ItemClick(position);

            }
        });

        viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionItem.ItemClick(position);

            }
        });
        viewHolder.DeletePlanItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Session data is read at tap time, not when the adapter is built.
                prefrences = new SharedPrefrences(context);
                token = prefrences.getUserData().getToken();
                user_name = prefrences.getUserData().getUsername();
                plan_id = arratlist1.get(position).getPlanId();

                // Only the owner of a plan may delete it
                if (prefrences.getUserData().getWpuserid().equalsIgnoreCase(arratlist1.get(position).getPlan_user_id())) {
                    DeleteMyPlanItem(plan_id, token, user_name, position);
                } else {
                    Toast.makeText(context, "You can't delete other users plan's", Toast.LENGTH_SHORT).show();
                }
            }
        });
        viewHolder.sharetravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs without waiting for a result, so the chooser can open before the share is
                // recorded.
                getShareRecordData(arratlist1.get(position).getPlanId(), "app_share");

                // createLink returns the long link at once, so the shared text always carries the
                // long form.
                String link = createLink(arratlist1.get(position).getCoordiantes(), arratlist1.get(position).getGiven_name(), arratlist1.get(position).getPlanId(), context);
                String _share;

                // A missing note or given name is left out of the text instead of printing "null".
                // Each one present ends in a newline, so it gets its own line.
                String _notes = "";
                if(arratlist1.get(position).getNotes() != null){
                    _notes = arratlist1.get(position).getNotes() + "\n";
                }
                String _given_name = "";
                if(arratlist1.get(position).getGiven_name() != null){
                    _given_name = arratlist1.get(position).getGiven_name() + "\n";
                }

                _share = "Check out my plan : \n" +
                        "Address: " + arratlist1.get(position).getLocation() + "\n" +
                        _given_name + _notes +
                        "Date: " + arratlist1.get(position).getStartDate() + " - " + arratlist1.get(position).getEndDate() + "\n" +
                        "Duration: " + arratlist1.get(position).getDays() + " days plan" + "\n" +
                        link;

                try {

                    // Uses the plan image only once a bitmap has been set in circlePerson2.
                    // Otherwise the profile photo is shared. If neither holds a bitmap, share()
                    // catches the cast failure and shows its message.
                    if (viewHolder.circlePerson2.getDrawable() instanceof BitmapDrawable) {
                        share(_share, link, avator, viewHolder.circlePerson2);
                    } else {
                        share(_share, link, avator, viewHolder.circlePerson);
                    }

                } catch (Exception e) {
                    share(_share, link, avator, viewHolder.circlePerson);
                }

            }
        });
        try {
            // A null or empty media list falls back to the avatar. Any exception here is
            // swallowed, and circlePerson2 keeps what it showed before.
            if (arratlist1.get(position).getMedia_url() != null && arratlist1.get(position).getMedia_url().size() > 0) {
                RequestCreator request = Picasso.get().load(arratlist1.get(position).getMedia_url().get(0));
                request.placeholder(R.drawable.user);
                request.into(viewHolder.circlePerson2);
            } else {
                RequestCreator request = Picasso.get().load(avator);
                request.placeholder(R.drawable.user);
                request.into(viewHolder.circlePerson2);
            }
        } catch (Exception e) {

        }
        RequestCreator request = Picasso.get().load(arratlist1.get(position).getProfile_photo());
        request.placeholder(R.drawable.user);
        request.into(viewHolder.circlePerson);
        // INVISIBLE rather than GONE keeps the row layout the same whether or not notes are
        // present.
        if (arratlist1.get(position).getNotes() != null) {
            viewHolder.notes.setText(arratlist1.get(position).getNotes());
            viewHolder.notes.setVisibility(View.VISIBLE);
        }else{
            viewHolder.notes.setVisibility(View.INVISIBLE);
        }

        if (arratlist1.get(position).getGiven_name() != null) {
            viewHolder.givenName.setText(arratlist1.get(position).getGiven_name());
            viewHolder.givenName.setVisibility(View.VISIBLE);
        }else{
            viewHolder.givenName.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so a successful delete shrinks it.
        return arratlist1.size();
    }


    /**
     * The third argument is sent as the user field of the delete call; the click handler passes
     * the username. pos must still point at the deleted plan when the response arrives, because
     * that index is what gets removed.
     */
    public void DeleteMyPlanItem(String planid, String token, String userid, final int pos) {
        appDialogs.showProgressDialog();
        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        apiInterface.delete_my_plan(userid, token, planid).enqueue(new Callback<MyPlanResponse>() {
            @Override
            public void onResponse(Call<MyPlanResponse> call, Response<MyPlanResponse> response) {
                if (response.isSuccessful()) {
                    // Success is reported in the body as success == 1. Any other value only shows
                    // the server's message and leaves the row in place.
                    if (response.body().getSuccess() == 1) {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        arratlist1.remove(pos);
                        // A full refresh rebinds every row, so the positions captured by later
                        // rows' listeners move down by one to match the shortened list.
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
                // Runs for any HTTP response. A non-2xx response hides the dialog without showing
                // a toast.
                appDialogs.hideProgressDialog();
            }

            @Override
            public void onFailure(Call<MyPlanResponse> call, Throwable t) {
                appDialogs.hideProgressDialog();
                Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Records a share event of the given type for the plan. The body is only logged, and a failed
     * call is ignored, so sharing goes ahead either way.
     */
    private void getShareRecordData(String planId, String type) {
        prefrences = new SharedPrefrences(context);
        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        apiInterface.getSharePlanRecordDataAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), planId, type).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("result_profile", response.body().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {
            }
        });
    }

    /**
     * Shares the text together with the image currently shown in ivImage. The drawable must be a
     * BitmapDrawable. If it is not, or if the media store insert fails, the exception is logged,
     * a short message is shown and no chooser appears. Each share adds a new image to the
     * device's shared media store.
     */
    private void share(String shareBody, String link, String avator, final ImageView ivImage) {
        try {
            Bitmap bitmap = ((BitmapDrawable) ivImage.getDrawable()).getBitmap();
            // insertImage writes the bitmap with the fixed title "title" and returns a content URI
            // string, which Uri.parse turns into the stream extra.
            String bitmapPath = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "title", null);
            Uri bitmapUri = Uri.parse(bitmapPath);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            // Lets the receiving app read the image URI.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            context.startActivity(Intent.createChooser(sharingIntent, "Share your plan"));
        } catch (Exception e) {
            Log.e("share_error", e.getMessage());
            Toast.makeText(context, "Unable to share this plan", Toast.LENGTH_SHORT).show();
        }
    }

    public Uri getBitmapFromView(Bitmap bitmap) {

        Uri files = null;

        // Writes the bitmap as a JPEG into the external cache directory
        try {
            File file = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream fOut = new FileOutputStream(file);
            // JPEG quality is 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.close();

            files = Uri.fromFile(file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * Builds a Firebase dynamic link whose deep link appends "-c=" plus the coordinates and plan
     * id to the base URL. For example, lat_long "1.5,2.5" and p_id "42" give
     * "travplan-c=1.5,2.5,42". The short link is requested asynchronously; the long link, built
     * at once, is returned.
     */
    public String createLink(String lat_long, String description, String p_id, Activity activity) {

        String url = "https://brimelio.page.link/travplan";

        String coordinate;
        // For example, "1.5,2.5" and "42" give "1.5,2.5,42", the part after "-c=" in the deep
        // link.
        coordinate = lat_long + "," + p_id;

        FirebaseDynamicLinks dynamicLink = FirebaseDynamicLinks.getInstance();
        DynamicLink.Builder linkBuilder = dynamicLink.createDynamicLink().setLink(Uri.parse(url + "-c=" + coordinate))
                .setDomainUriPrefix("https://brimelio.page.link");

        linkBuilder.buildShortDynamicLink();

        DynamicLink.AndroidParameters androidParameters = new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                .setMinimumVersion(3).build();

        linkBuilder.setAndroidParameters(androidParameters).buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                    }
                });
        // The Android parameters were set on the same builder earlier, so they are part of this
        // long link as well.
        return linkBuilder.buildDynamicLink().getUri().toString();
    }

}
