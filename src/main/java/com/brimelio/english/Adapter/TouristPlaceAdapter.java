/*
 * RecyclerView adapter for tourist place rows inflated from row_tourist. Each holder looks up a
 * name, adult and children counts, a book-now label, a description, a profile image and a user
 * layout. The constructor keeps the model list by reference and casts the context to BaseActivity,
 * so the context must be one.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.TouristPlaceModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;

public class TouristPlaceAdapter extends RecyclerView.Adapter<TouristPlaceAdapter.MyViewHolder> {
    public ArrayList<TouristPlaceModel> mTouristPlaceModels;
    public Context context;
    public BaseActivity baseActivity;
    /**
     * Looks up every view once when the row is inflated, so binds can reuse these references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txtPlaceName,txtAdultPerson,txtChildrenPerson,txtBookNow,txtDescription;
        private LinearLayout LinearUser;
        private ImageView ivProfile;

        public MyViewHolder(View view) {
            super(view);
            LinearUser=(LinearLayout)view.findViewById(R.id.LinearUser);
            ivProfile=(ImageView)view.findViewById(R.id.ivProfile);
            txtPlaceName=(TextView)view.findViewById(R.id.txtPlaceName);
            txtAdultPerson=(TextView)view.findViewById(R.id.txtAdultPerson);
            txtChildrenPerson=(TextView)view.findViewById(R.id.txtChildrenPerson);
            txtBookNow=(TextView)view.findViewById(R.id.txtBookNow);
            txtDescription=(TextView)view.findViewById(R.id.txtDescription);
        }
    }


    public TouristPlaceAdapter(Context context,ArrayList<TouristPlaceModel> touristPlaceModels) {
        this.context = context;
        this.mTouristPlaceModels = touristPlaceModels;
        // Throws ClassCastException if the context is not a BaseActivity.
        this.baseActivity = ((BaseActivity)this.context);
    }

    @Override
    public TouristPlaceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout parameters apply, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tourist, parent, false);
        return new TouristPlaceAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TouristPlaceAdapter.MyViewHolder holder, int position) {
        
    }

    @Override
    public int getItemCount() {
        return 10;
    }
}
