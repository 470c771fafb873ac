/*
 * Shows a user's saved travel plans in row_myplans rows and handles per-row delete and share
 * actions. Row data is the list passed to the constructor. Deleting calls the delete_my_plan API
 * and, when the response's success flag is 1, removes the entry from that same list and redraws.
 * Sharing first fires a record request, builds a link string with createLink, assembles a text
 * block, and then hands it to share together with an image taken from the row. Both network calls
 * read the username and token from SharedPrefrences at click time, and selectionItem receives the
 * bound position when the avatar or description area is tapped.
 */
package com.brimelio.english.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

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

public class MyPlanAdapter extends RecyclerView.Adapter<MyPlanAdapter.ViewHolder> {
    public Activity context;
    public List<MyPlanResponse.List> arratlist1;
    public SelectionItem selectionItem;
    /**
     * Recreated on each delete or share click rather than in the constructor, so each request
     * reads the user data stored at that moment.
     */
    private SharedPrefrences prefrences;
    public AppDialogs appDialogs;
    /**
     * avator is the fallback image used when a plan has no media. The other three are written by
     * the delete click just before DeleteMyPlanItem is called.
     */
    public String avator,token,user_name,plan_id;

    public interface SelectionItem{
        void ItemClick(int position);
    }

    public MyPlanAdapter(Activity context, String avator, List<MyPlanResponse.List> arratlist1, SelectionItem selectionItem) {
        this.context = context;
        this.arratlist1=arratlist1;
        this.selectionItem=selectionItem;
        this.avator=avator;
        appDialogs=new AppDialogs(context);

    }


/**
 * Reports one share of planId with the given mode. The request is asynchronous and its result is
 * only logged: a failure is ignored, and the share itself goes ahead either way.
 */
private void getShareRecordData(String planId,String mode) {

        prefrences = new SharedPrefrences(context);
        ApiInterface pi = APIClient.getClient(context).create(ApiInterface.class);
        Call<ReportModel> call = pi.getSharePlanRecordDataAPI(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken(),planId,mode);
        call.enqueue(new Callback<ReportModel>() {
        @Override
        public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
            try {
                if (response.isSuccessful()) {

                    // A null body would make toString throw; the surrounding catch absorbs that,
                    // so the callback never crashes.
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
     * Shares the image currently shown in post_image together with description. The drawable must
     * be a BitmapDrawable. Otherwise, and on any other error, the exception is logged and rethrown
     * and nothing is shared. Each call inserts a new picture into the device's media store.
     */
    private void share(String description, String name, String imgurl, ImageView post_image) {

        try {
            Bitmap image = ( (BitmapDrawable)post_image.getDrawable()).getBitmap();

            Uri uri = null;
            // Every call adds a picture titled "title" to the media store and shares the content
            // URI it returns.
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "title", null);
            uri = Uri.parse(path);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // Lets the app chosen in the chooser read the media-store URI placed in EXTRA_STREAM.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "TravPlans"
            );
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    description

            );
            context.startActivity(Intent.createChooser(shareIntent, "Share your plan"));

        } catch (Exception e) {
            Log.e("share_error",e.getMessage());
            throw new RuntimeException(e);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_myplans, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textAug, textThailand,textTravel,notes,givenName;
        public LinearLayout llMain,sharetravel;
        public ImageView DeletePlanItem;
        public CircleImageView circlePerson,circlePerson2;

        public ViewHolder(View itemView) {
            super(itemView);


            circlePerson = itemView.findViewById(R.id.circlePerson);
            textThailand=itemView.findViewById(R.id.textThailand);
            givenName=itemView.findViewById(R.id.givenName);
            notes=itemView.findViewById(R.id.notes);
            textAug=itemView.findViewById(R.id.textAug);
            textTravel=itemView.findViewById(R.id.textTravel);
            // ll_discription is the row's description area. Its clicks go to selectionItem, just
            // like clicks on the avatar.
            llMain=itemView.findViewById(R.id.ll_discription);
            sharetravel=itemView.findViewById(R.id.sharetravel);
            circlePerson2 = itemView.findViewById(R.id.circlePerson2);
            DeletePlanItem=itemView.findViewById(R.id.del);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Builds a summary from the start date, end date and day count. For example, start "A",
        // end "B" and 3 days give "A - B (3 days)".
        holder.textAug.setText(arratlist1.get(position).getStartDate()+" - "+arratlist1.get(position).getEndDate()+" ("+arratlist1.get(position).getDays()+" days)");
        holder.textThailand.setText(arratlist1.get(position).getLocation());
        holder.textTravel.setText(arratlist1.get(position).getDays()+" days plan");

        holder.circlePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionItem.ItemClick(position);
            }
        });

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionItem.ItemClick(position);
            }
        });


         // Copies the current token, username and this row's plan id into fields, then starts the
         // delete request for the bind-time position.
         holder.DeletePlanItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefrences = new SharedPrefrences(context);

                token     = prefrences.getUserData().getToken();
                user_name = prefrences.getUserData().getUsername();
                plan_id   = arratlist1.get(position).getPlanId();

                DeleteMyPlanItem(plan_id, token,user_name,position);
            }
        });

        holder.sharetravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share is recorded before the link is built, so a record is sent even if both
                // share attempts below fail.
                getShareRecordData(arratlist1.get(position).getPlanId(),"app_share");

                String DynamicLinkHttps = createLink(arratlist1.get(position).getCoordiantes(),arratlist1.get(position).getGiven_name(),arratlist1.get(position).getPlanId(),context);

                String notes="";
                String gname="";

                // A null note or given name drops its whole line from the message, so no "null"
                // text appears. With both null, the line after the address is the date line.
                if(arratlist1.get(position).getNotes()!=null)
                {
                    notes=arratlist1.get(position).getNotes()+ "\n";
                }

                if(arratlist1.get(position).getGiven_name()!=null)
                {

                    gname=arratlist1.get(position).getGiven_name()+"\n";
                }


                String shareTxt="Check out my plan : \nAddress: "+arratlist1.get(position).getLocation()+"\n"+gname+notes+"Date: "+arratlist1.get(position).getStartDate()+" - "+arratlist1.get(position).getEndDate()+"\nDuration: "+arratlist1.get(position).getDays()+" days plan\n"+DynamicLinkHttps;




                // Tries the plan media image first. If share throws, for example because that view
                // does not hold a BitmapDrawable, it retries with the profile image. A second
                // failure is swallowed, so nothing is shared and the user gets no message.
                try {
                    share(shareTxt,DynamicLinkHttps,avator,holder.circlePerson2);

                } catch (Exception e) {
                    try {
                        share(shareTxt,DynamicLinkHttps,avator,holder.circlePerson);
                    } catch (Exception ignored) {
                    }
                }
            }
        });

        // Shows the first media URL when the plan has any media, and the adapter's avator
        // otherwise. Any exception thrown while setting up the load is swallowed here, unlike the
        // profile-photo load below.
        try {
            if (arratlist1.get(position).getMedia_url() != null && arratlist1.get(position).getMedia_url().size() > 0) {
                RequestCreator requestCreator = Picasso.get().load(arratlist1.get(position).getMedia_url().get(0));
                requestCreator.placeholder(R.drawable.user);
                requestCreator.into(holder.circlePerson2);
            } else {
                RequestCreator requestCreator = Picasso.get().load(avator);
                requestCreator.placeholder(R.drawable.user);
                requestCreator.into(holder.circlePerson2);
            }
        } catch (Exception e) {
        }



        RequestCreator requestCreator = Picasso.get().load(arratlist1.get(position).getProfile_photo());
        requestCreator.placeholder(R.drawable.user);
        requestCreator.into(holder.circlePerson);

        if(arratlist1.get(position).getNotes()!=null)
        {
            holder.notes.setText(arratlist1.get(position).getNotes());
            holder.notes.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE rather than GONE keeps the view's space, so the row layout stays the same
            // whether or not a note exists.
            holder.notes.setVisibility(View.INVISIBLE);
        }


        if(arratlist1.get(position).getGiven_name()!=null)
        {
            holder.givenName.setText(arratlist1.get(position).getGiven_name());
            holder.givenName.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.givenName.setVisibility(View.INVISIBLE);
        }


    }


    /**
     * Shows a progress dialog for the whole request and hides it in both callbacks. A non-2xx
     * response hides it without any toast, and a success flag other than 1 shows the server
     * message but keeps the row.
     */
    public void DeleteMyPlanItem(String plan_id, String token, String user_name,int position) {
        appDialogs.showProgressDialog();
        ApiInterface pi = APIClient.getClient(context).create(ApiInterface.class);
        Call<MyPlanResponse> call = pi.delete_my_plan(user_name,token,plan_id);
        call.enqueue(new Callback<MyPlanResponse>() {
            @Override
            public void onResponse(Call<MyPlanResponse> call, Response<MyPlanResponse> response) {
                if (response.isSuccessful()) {
                    if(response.body().getSuccess()==1){
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        // Removes by the position captured when the delete row was bound, then
                        // redraws every row so later rows shift up.
                        arratlist1.remove(position);
                        notifyDataSetChanged();
                    }else {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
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
     * Returns the string that the share click appends to the end of the share text. The deep
     * link's path joins coordinates and planId with a comma, so coordinates "1.5,2.5" and plan
     * "42" end the path with "travplan-c=1.5,2.5,42".
     */
    public String createLink(String coordinates,String name, String planId, Activity context)
    {
        tc.j_2 dynamicLinks = (tc.j_2) sc.a_2.a();
        c8.i_2 linkBuilder = new c8.i_2(dynamicLinks);
        linkBuilder.H(Uri.parse("https://links.tripsite.example/"+"travplan-"+"c="+coordinates+","+planId));
        linkBuilder.G();

        // Android app parameters for the link
        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", "com.brimelio.english");
        androidParameters.putInt("amv", 3);

        return com.google.android.gms.internal.measurement.a_2.k(
                com.google.android.gms.internal.measurement.a_2.b((Bundle) linkBuilder.d, androidParameters, linkBuilder),
                "DynamicLinkCreated");
    }



    /**
     * Writes bm as a JPEG at quality 90 into the external cache directory, named by the current
     * time in milliseconds, and returns a file Uri. On an IOException it prints the trace and
     * returns null.
     */
    public Uri getBitmapFromView(Bitmap bm) {
        Uri bmpUri = null;

        try {

            File file =
                    new File(context.getExternalCacheDir(), System.currentTimeMillis() +
                            ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


    @Override
    public int getItemCount() {
        return arratlist1.size();
    }
  }
