/*
 * Turns a list of people groups into rows of a RecyclerView grid, with an optional loading row at
 * the end. Row count and row type come only from listMain and isLoadingAdded. listPeople is a
 * separate flat list that add, addAll and the footer methods change. On each bind,
 * onBindViewHolder resets every slot and line container of the recycled holder, shows the lines
 * and slots the group's size calls for, and starts a Picasso load for each person's image. Tapping
 * one of the first twelve images starts MyTimelineActivityNative with that slot's label text as
 * the "userID" extra, or LoginActivity when a_2.y returns true for the shared preferences and an
 * empty string.
 */
package com.brimelio.english.Adapter;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.a_2;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.imagesFeed.CommonGridModel;
import com.brimelio.english.Model.imagesFeed.PeopleDetails;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Adapter for a grid feed: each row is one CommonGridModel from listMain, holding up to nineteen
 * people shown as image slots with a user id label, and while loading one footer row follows the
 * groups. listPeople is a flat list of every person added, used by add, getItem and the loading
 * footer.
 */
public class PeopleDataAdapter extends RecyclerView.Adapter {
    /**
     * Returned by getItemViewType only for the footer row, and used by onCreateViewHolder to
     * inflate item_loading.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * Every other row is this type and gets a MyViewHolder inflated from item_common.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private final Context mContext;
    /**
     * Flat list of people, separate from the groups that make up the rows. removeLoadingFooter
     * drops its last entry, so the footer's placeholder must be the last thing appended before the
     * footer is removed.
     */
    private final ArrayList<PeopleDetails> listPeople;
    /**
     * Held by reference, so groups the caller adds to its own list and groups addAll appends are
     * the same rows. Its size is the row count and the footer's position.
     */
    private final ArrayList<CommonGridModel> listMain;
    /**
     * Read by getItemCount and getItemViewType, so changing it changes both the row count and
     * which position is the loading row.
     */
    private boolean isLoadingAdded = false;
    private String errorMsg;
    private boolean statusDelete;
    /**
     * Static, so all adapters and holders share one value. Each new MyViewHolder replaces it, and
     * the click handlers read whatever was stored last.
     */
    public static SharedPrefrences preferences;

    /**
     * Only listPeople is copied. listMain stays the caller's own list, so both sides see each
     * other's changes to the groups.
     */
    public PeopleDataAdapter(Context context, ArrayList<PeopleDetails> listPeople, boolean statusDelete, ArrayList<CommonGridModel> listMain) {
        this.mContext = context;
        // A copy, as callers hand the first page's list as both listPeople and the first group's
        // list, and the people added later must not join that group.
        this.listPeople = new ArrayList<>(listPeople);
        this.statusDelete = statusDelete;
        this.listMain = listMain;
    }

    /**
     * Called once per filled slot on every bind. Because holders are recycled, the same ImageView
     * receives a new request each time it shows a different person.
     */
    private void setImage(ImageView imageView, String url) {
        // Logs each url at debug level under a fixed tag, once per image per bind.
        Log.d("check_url_path_jordan", "setImage: " + url);
        RequestCreator request = Picasso.get()
                .load(url);
        // Picasso's centerCrop needs a target size, which resize provides. The image is scaled to
        // cover 250 by 250 pixels and the overflow is cut off.
        request.resize(250, 250);
        request.centerCrop();
        // Starts the load without waiting for it; the image appears in the view when the request
        // finishes.
        request.into(imageView);
    }

    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType. The loading type gets the plain ProgressHolder and
        // the normal type gets the holder that looks up all slot views.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_common, viewGroup, false));
            case VIEW_TYPE_LOADING:
                return new ProgressHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false));
            // getItemViewType only ever returns the two types above, so this branch is not reached
            // from it.
            default:
                return null;
        }
    }



    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        // Only the normal type has a case. The loading row is created from its layout and has
        // nothing bound here.
        switch (viewHolder.getItemViewType()) {
            case VIEW_TYPE_NORMAL:
                // This cast holds because onCreateViewHolder builds a MyViewHolder for every
                // normal row.
                MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
                // Holders are recycled, so every slot's visibility is reset before binding. The
                // first twelve image slots, tvOne through tvTwentin, start invisible (keeping their
                // place in the lines) and the last seven start hidden; the loop below shows the
                // slots this group fills, so a row never keeps the state of the row it was last
                // used for.
                myViewHolder.tvOne.setVisibility(INVISIBLE);
                myViewHolder.tvTwo.setVisibility(INVISIBLE);
                myViewHolder.tvThree.setVisibility(INVISIBLE);
                myViewHolder.tvFour.setVisibility(INVISIBLE);
                myViewHolder.tvFive.setVisibility(INVISIBLE);
                myViewHolder.tvSix.setVisibility(INVISIBLE);
                myViewHolder.tvSeven.setVisibility(INVISIBLE);
                myViewHolder.tvEight.setVisibility(INVISIBLE);
                myViewHolder.tvNine.setVisibility(INVISIBLE);
                myViewHolder.tvTen.setVisibility(INVISIBLE);
                myViewHolder.tvEleven.setVisibility(INVISIBLE);
                myViewHolder.tvTwentin.setVisibility(INVISIBLE);
                myViewHolder.tvThirtin.setVisibility(GONE);
                myViewHolder.tvFoutin.setVisibility(GONE);
                myViewHolder.tvFifitin.setVisibility(GONE);
                myViewHolder.tvSixtin.setVisibility(GONE);
                myViewHolder.tvSeventin.setVisibility(GONE);
                myViewHolder.tvEightin.setVisibility(GONE);
                myViewHolder.tvNinetin.setVisibility(GONE);

                // The slot containers follow the same reset as the image views above: the first
                // twelve invisible, the last seven hidden.
                myViewHolder.rvCheckOne.setVisibility(INVISIBLE);
                myViewHolder.rvCheckTwo.setVisibility(INVISIBLE);
                myViewHolder.rvCheckThree.setVisibility(INVISIBLE);
                myViewHolder.rvCheckFour.setVisibility(INVISIBLE);
                myViewHolder.rvCheckFive.setVisibility(INVISIBLE);
                myViewHolder.rvCheckSix.setVisibility(INVISIBLE);
                myViewHolder.rvCheckSeven.setVisibility(INVISIBLE);
                myViewHolder.rvCheckEight.setVisibility(INVISIBLE);
                myViewHolder.rvCheckNine.setVisibility(INVISIBLE);
                myViewHolder.rvCheckTen.setVisibility(INVISIBLE);
                myViewHolder.rvCheckEleven.setVisibility(INVISIBLE);
                myViewHolder.rvCheckTwentin.setVisibility(INVISIBLE);
                myViewHolder.rvCheckThirtin.setVisibility(GONE);
                myViewHolder.rvCheckFoutin.setVisibility(GONE);
                myViewHolder.rvCheckFifitin.setVisibility(GONE);
                myViewHolder.rvCheckSixtin.setVisibility(GONE);
                myViewHolder.rvCheckSeventin.setVisibility(GONE);
                myViewHolder.rvCheckEightin.setVisibility(GONE);
                myViewHolder.rvCheckNinetin.setVisibility(GONE);

                // The line containers start visible; the checks below hide the lines this group
                // does not fill.
                myViewHolder.lvSecond.setVisibility(VISIBLE);
                myViewHolder.lvThird.setVisibility(VISIBLE);
                myViewHolder.lvFour.setVisibility(VISIBLE);
                myViewHolder.lvFive.setVisibility(VISIBLE);
                myViewHolder.lvSix.setVisibility(VISIBLE);

                // Each line holds three slots, and the first line has no container field, so it is
                // always shown. A group of three or fewer keeps only that first line; an empty
                // group shows it with all slots invisible.
                if (listMain.get(position).getList().size() <= 3) {

                    myViewHolder.lvSecond.setVisibility(GONE);
                    myViewHolder.lvThird.setVisibility(GONE);
                    myViewHolder.lvFour.setVisibility(GONE);
                    myViewHolder.lvFive.setVisibility(GONE);
                    myViewHolder.lvSix.setVisibility(GONE);
                }
                // Four to six people need two lines. For example, with five people, lvSecond stays
                // visible and lvThird to lvSix are hidden.
                if (listMain.get(position).getList().size() > 3 && listMain.get(position).getList().size() <= 6) {

                    myViewHolder.lvThird.setVisibility(GONE);
                    myViewHolder.lvFour.setVisibility(GONE);
                    myViewHolder.lvFive.setVisibility(GONE);
                    myViewHolder.lvSix.setVisibility(GONE);
                }
                // Seven to nine people use three lines, so the last three containers are hidden.
                if (listMain.get(position).getList().size() > 6 && listMain.get(position).getList().size() <= 9) {
                    myViewHolder.lvFour.setVisibility(GONE);
                    myViewHolder.lvFive.setVisibility(GONE);
                    myViewHolder.lvSix.setVisibility(GONE);
                }
                // Ten to twelve people use four lines, so only lvFive and lvSix are hidden.
                if (listMain.get(position).getList().size() > 9 && listMain.get(position).getList().size() <= 12) {
                    myViewHolder.lvFive.setVisibility(GONE);
                    myViewHolder.lvSix.setVisibility(GONE);
                }
                // 13 to 15 people use five lines, so only lvSix is hidden.
                if (listMain.get(position).getList().size() > 12 && listMain.get(position).getList().size() <= 15) {
                    myViewHolder.lvFour.setVisibility(VISIBLE);
                    myViewHolder.lvFive.setVisibility(VISIBLE);
                    myViewHolder.lvSix.setVisibility(GONE);
                }
                // 16 to 18 people use all six lines, so none is hidden.
                if (listMain.get(position).getList().size() > 15 && listMain.get(position).getList().size() <= 18) {
                    myViewHolder.lvFive.setVisibility(VISIBLE);
                    myViewHolder.lvSix.setVisibility(VISIBLE);
                }


                // Fill one image slot and its user id label per person in the group
                for (int i = 0; i < listMain.get(position).getList().size(); i++) {
                    // Each index maps to a fixed set of views: image, container and label. Index 0
                    // uses tvOne, rvCheckOne and tx1, and index 11 uses tvTwentin, rvCheckTwentin
                    // and tx12. For a group of 14, indexes 0 to 13 are shown and the slots after
                    // tvFoutin stay hidden from the reset. An index past 18 matches no branch and
                    // is not shown.
                    if (i == 0) {
                        setImage(myViewHolder.tvOne, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvOne.setVisibility(VISIBLE);
                        myViewHolder.rvCheckOne.setVisibility(VISIBLE);
                        // The label holds the user id, and the click handler on tvOne reads this
                        // text back for its intent. The image and label of a slot must therefore
                        // be set on the same pass, or a tap would open a different person.
                        myViewHolder.tx1.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 1) {
                        setImage(myViewHolder.tvTwo, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvTwo.setVisibility(VISIBLE);
                        myViewHolder.rvCheckTwo.setVisibility(VISIBLE);
                        myViewHolder.tx2.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 2) {
                        setImage(myViewHolder.tvThree, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvThree.setVisibility(VISIBLE);
                        myViewHolder.rvCheckThree.setVisibility(VISIBLE);
                        myViewHolder.tx3.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 3) {
                        setImage(myViewHolder.tvFour, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvFour.setVisibility(VISIBLE);
                        myViewHolder.rvCheckFour.setVisibility(VISIBLE);
                        myViewHolder.tx4.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 4) {
                        setImage(myViewHolder.tvFive, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvFive.setVisibility(VISIBLE);
                        myViewHolder.rvCheckFive.setVisibility(VISIBLE);
                        myViewHolder.tx5.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 5) {
                        setImage(myViewHolder.tvSix, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvSix.setVisibility(VISIBLE);
                        myViewHolder.rvCheckSix.setVisibility(VISIBLE);
                        myViewHolder.tx6.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 6) {
                        setImage(myViewHolder.tvSeven, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvSeven.setVisibility(VISIBLE);
                        myViewHolder.rvCheckSeven.setVisibility(VISIBLE);
                        myViewHolder.tx7.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 7) {
                        setImage(myViewHolder.tvEight, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvEight.setVisibility(VISIBLE);
                        myViewHolder.rvCheckEight.setVisibility(VISIBLE);
                        myViewHolder.tx8.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 8) {

                        setImage(myViewHolder.tvNine, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvNine.setVisibility(VISIBLE);
                        myViewHolder.rvCheckNine.setVisibility(VISIBLE);
                        myViewHolder.tx9.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 9) {
                        // From this index on, the label is set before the image. The two calls do
                        // not depend on each other, so the order does not change the result.
                        myViewHolder.tx10.setText(listMain.get(position).getList().get(i).getUser_id());

                        setImage(myViewHolder.tvTen, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvTen.setVisibility(VISIBLE);
                        myViewHolder.rvCheckTen.setVisibility(VISIBLE);
                    } else if (i == 10) {
                        myViewHolder.tx11.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvEleven, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvEleven.setVisibility(VISIBLE);
                        myViewHolder.rvCheckEleven.setVisibility(VISIBLE);

                    } else if (i == 11) {
                        myViewHolder.tx12.setText(listMain.get(position).getList().get(i).getUser_id());

                        // Index 11 is the last slot that the reset leaves invisible rather than
                        // hidden, and the last one whose image has a click listener.
                        setImage(myViewHolder.tvTwentin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvTwentin.setVisibility(VISIBLE);
                        myViewHolder.rvCheckTwentin.setVisibility(VISIBLE);
                    } else if (i == 12) {
                        myViewHolder.tx13.setText(listMain.get(position).getList().get(i).getUser_id());

                        // From index 12 the slots start hidden. Showing them makes them take space
                        // in their line, unlike the first twelve, which always keep their place.
                        setImage(myViewHolder.tvThirtin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvThirtin.setVisibility(VISIBLE);
                        myViewHolder.rvCheckThirtin.setVisibility(VISIBLE);
                    } else if (i == 13) {
                        myViewHolder.tx14.setText(listMain.get(position).getList().get(i).getUser_id());

                        setImage(myViewHolder.tvFoutin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvFoutin.setVisibility(VISIBLE);
                        myViewHolder.rvCheckFoutin.setVisibility(VISIBLE);
                    } else if (i == 14) {
                        myViewHolder.tx15.setText(listMain.get(position).getList().get(i).getUser_id());

                        setImage(myViewHolder.tvFifitin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvFifitin.setVisibility(VISIBLE);
                        myViewHolder.rvCheckFifitin.setVisibility(VISIBLE);
                    } else if (i == 15) {
                        myViewHolder.tx16.setText(listMain.get(position).getList().get(i).getUser_id());

                        setImage(myViewHolder.tvSixtin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvSixtin.setVisibility(VISIBLE);
                        myViewHolder.rvCheckSixtin.setVisibility(VISIBLE);
                    } else if (i == 16) {
                        myViewHolder.tx17.setText(listMain.get(position).getList().get(i).getUser_id());

                        setImage(myViewHolder.tvSeventin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvSeventin.setVisibility(VISIBLE);
                        myViewHolder.rvCheckSeventin.setVisibility(VISIBLE);
                    } else if (i == 17) {
                        myViewHolder.tx18.setText(listMain.get(position).getList().get(i).getUser_id());

                        setImage(myViewHolder.tvEightin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvEightin.setVisibility(VISIBLE);
                        myViewHolder.rvCheckEightin.setVisibility(VISIBLE);

                    } else if (i == 18) {
                        myViewHolder.tx19.setText(listMain.get(position).getList().get(i).getUser_id());

                        setImage(myViewHolder.tvNinetin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvNinetin.setVisibility(VISIBLE);
                        myViewHolder.rvCheckNinetin.setVisibility(VISIBLE);

                    }


                }

                // Ends the normal case; holders of any other type fall out of the switch unbound.
                break;
        }
    }

    /**
     * Appends to the flat listPeople only. Rows come from listMain, so no row change is reported
     * here.
     */
    public void add(PeopleDetails mc) {
        listPeople.add(mc);
    }

    /**
     * Appends the people to listPeople and wraps the same list as one new group at the end of
     * listMain, so the group becomes a new last row. No notify call is made here, so the
     * RecyclerView sees the new row only after a later notify or a full rebind.
     */
    public void addAll(ArrayList<PeopleDetails> mcList) {
        listPeople.addAll(mcList);
        // Every group built here gets the id String.valueOf(1), which is "1", so groups added this
        // way all share it.
        CommonGridModel commonGridModel = new CommonGridModel(String.valueOf(1),mcList);

        listMain.add(commonGridModel);
    }

    /**
     * The flag must be set before add runs, because getItemViewType reads it to decide which row
     * renders as the loading holder. The empty PeopleDetails goes into listPeople, not listMain;
     * the footer row is reported inserted after the last listMain row.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new PeopleDetails());
        // The inserted position equals the number of groups. For example, with 3 groups it is 3,
        // the same position getItemViewType now reports as the loading row.
        notifyItemInserted(listMain.size());
    }

    /**
     * Indexes the flat listPeople, not the rows. It returns null only when that list is empty; a
     * position past its end throws IndexOutOfBoundsException from the list.
     */
    public PeopleDetails getItem(int position) {
        if (listPeople.size() > 0) {
            return listPeople.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the row after the last row of listMain is the loading type, and only while
        // isLoadingAdded is set. For example, with 3 groups and the flag on, position 3 is the
        // loading row and positions 0 to 2 are normal.
        return (isLoadingAdded && (position == listMain.size())) ? VIEW_TYPE_LOADING
                : VIEW_TYPE_NORMAL;
    }


    /**
     * Clearing the flag first drops the footer row after the last listMain row. While a footer
     * was shown, the last entry of listPeople is then dropped and the footer row is reported
     * removed; the entry is the placeholder only if nothing was appended after addLoadingFooter.
     * With no footer shown, as when the first page is followed by the next, nothing is removed.
     */
    public void removeLoadingFooter() {
        boolean footerShown = isLoadingAdded;
        isLoadingAdded = false;
        // When listPeople is empty, this is -1. getItem then returns null because the size check
        // fails first, so nothing is removed and no exception is thrown.
        int position = listPeople.size() - 1;
        PeopleDetails result = getItem(position);
        if (footerShown && result != null) {
            listPeople.remove(position);
            // The footer sat at the position equal to the group count. For example, with 3 groups
            // it was position 3. listMain is unchanged here, so the same number identifies it.
            notifyItemRemoved(listMain.size());
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the number of groups, not the number of people in listPeople, plus
        // the loading footer row while it is shown.
        return listMain.size() + (isLoadingAdded ? 1 : 0);
    }

    /**
     * Sets statusDelete to whatever value is passed, false included.
     */
    public void setFlagTrue(boolean status) {
        statusDelete = status;
    }

    /**
     * Has no fields and binds nothing; it only carries the inflated item_loading view.
     */
    public static class ProgressHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ProgressHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * An inner class rather than a static one, so each holder can use the adapter's mContext for
     * the preferences and for starting activities.
     */
    public class MyViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ImageView tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, tvSeven, tvEight, tvNine,tvTen,tvEleven,tvTwentin,tvThirtin,tvFoutin,tvFifitin,tvSixtin,tvSeventin,tvEightin,tvNinetin;
        public LinearLayout lvSecond, lvThird, lvFour, lvFive, lvSix;
        public RelativeLayout rvCheckOne, rvCheckTwo, rvCheckThree, rvCheckFour, rvCheckFive, rvCheckSix, rvCheckSeven, rvCheckEight, rvCheckNine,
                rvCheckTen,rvCheckEleven,rvCheckTwentin,rvCheckThirtin,rvCheckFoutin,rvCheckFifitin,rvCheckSixtin,rvCheckSeventin,rvCheckEightin,rvCheckNinetin;

        public TextView tx1, tx2, tx3, tx4, tx5, tx6, tx7, tx8, tx9,tx10,tx11,tx12,tx13,tx14,tx15,tx16,tx17,tx18,tx19;
        public MyViewHolder(@NonNull View view) {
            super(view);
            // Runs for every holder created and replaces the static preferences shared by all
            // holders.
            preferences = new SharedPrefrences(mContext);
            // Each slot's container is looked up by its own id. rvCheckTwentin reads rv_Twel, and
            // rvCheckFoutin reads rv_Fortin.
            rvCheckOne = view.findViewById(R.id.rv_One);
            rvCheckTwo = view.findViewById(R.id.rv_Two);
            rvCheckThree = view.findViewById(R.id.rv_Three);
            rvCheckFour = view.findViewById(R.id.rv_Four);
            rvCheckFive = view.findViewById(R.id.rv_Five);
            rvCheckSix = view.findViewById(R.id.rv_Six);
            rvCheckSeven = view.findViewById(R.id.rv_Seven);
            rvCheckEight = view.findViewById(R.id.rv_Eight);
            rvCheckNine = view.findViewById(R.id.rv_Nine);
            rvCheckTen = view.findViewById(R.id.rv_Ten);
            rvCheckEleven= view.findViewById(R.id.rv_Eleven);
            rvCheckTwentin= view.findViewById(R.id.rv_Twel);
            rvCheckThirtin= view.findViewById(R.id.rv_Thirtin);
            rvCheckFoutin= view.findViewById(R.id.rv_Fortin);
            rvCheckFifitin= view.findViewById(R.id.rv_Fiftin);
            rvCheckSixtin= view.findViewById(R.id.rv_Sixtin);
            rvCheckSeventin= view.findViewById(R.id.rv_Seventin);
            rvCheckEightin= view.findViewById(R.id.rv_Eightin);
            rvCheckNinetin= view.findViewById(R.id.rv_Nintin);


            // The image views follow the same order as the containers, so index i in
            // onBindViewHolder uses the i-th view of both groups.
            tvOne = view.findViewById(R.id.tv_ItemVideo_One);
            tvTwo = view.findViewById(R.id.tv_ItemVideo_Two);
            tvThree = view.findViewById(R.id.tv_ItemVideo_Three);
            tvFour = view.findViewById(R.id.tv_ItemVideo_Four);
            tvFive = view.findViewById(R.id.tv_ItemVideo_Five);
            tvSix = view.findViewById(R.id.tv_ItemVideo_Six);
            tvSeven = view.findViewById(R.id.tv_ItemVideo_Seven);
            tvEight = view.findViewById(R.id.tv_ItemVideo_Eight);
            tvNine = view.findViewById(R.id.tv_ItemVideo_Nine);
            tvTen= view.findViewById(R.id.tv_ItemVideo_ten);
            tvEleven= view.findViewById(R.id.tv_ItemVideo_Eleven);
            tvTwentin= view.findViewById(R.id.tv_ItemVideo_Twel);
            tvThirtin= view.findViewById(R.id.tv_ItemVideo_Thirtin);
            tvFoutin= view.findViewById(R.id.tv_ItemVideo_Fortin);
            tvFifitin= view.findViewById(R.id.tv_ItemVideo_Fiftin);
            tvSixtin= view.findViewById(R.id.tv_ItemVideo_Sixtin);
            tvSeventin= view.findViewById(R.id.tv_ItemVideo_Seventin);
            tvEightin= view.findViewById(R.id.tv_ItemVideo_Eightin);
            tvNinetin= view.findViewById(R.id.tv_ItemVideo_Nintin);


            // Only lines two to six have fields; the first line of slots is never hidden by
            // onBindViewHolder.
            lvSecond = view.findViewById(R.id.linear_itemMain_two);
            lvThird = view.findViewById(R.id.linear_itemMain_third);
            lvFour = view.findViewById(R.id.linear_itemMain_Four);
            lvFive = view.findViewById(R.id.linear_itemMain_Five);
            lvSix = view.findViewById(R.id.linear_itemMain_Six);

            // The labels are numbered by slot, tx1 reading txt_first. Each holds the user id that
            // the matching click handler sends.
            tx1 = view.findViewById(R.id.txt_first);
            tx2 = view.findViewById(R.id.txt_2);
            tx3 = view.findViewById(R.id.txt_3);
            tx4 = view.findViewById(R.id.txt_4);
            tx5 = view.findViewById(R.id.txt_5);
            tx6 = view.findViewById(R.id.txt_6);
            tx7 = view.findViewById(R.id.txt_7);
            tx8 = view.findViewById(R.id.txt_8);
            tx9 = view.findViewById(R.id.txt_9);
            tx10 = view.findViewById(R.id.txt_10);
            tx11 = view.findViewById(R.id.txt_11);
            tx12 = view.findViewById(R.id.txt_12);
            tx13 = view.findViewById(R.id.txt_13);
            tx14 = view.findViewById(R.id.txt_14);
            tx15 = view.findViewById(R.id.txt_15);
            tx16 = view.findViewById(R.id.txt_16);
            tx17 = view.findViewById(R.id.txt_17);
            tx18 = view.findViewById(R.id.txt_18);
            tx19 = view.findViewById(R.id.txt_19);


            // The user id is read from tx1 when the tap happens, not when the listener is set, so
            // it always matches the group most recently bound to this holder. When a_2.y returns
            // false, MyTimelineActivityNative opens with it as "userID"; otherwise LoginActivity
            // opens with no extras.
            tvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx1.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });

            // Same flow as tvOne, sending the text of tx2.
            tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx2.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });

            // Same flow as tvOne, sending the text of tx3. The adapter position read in the first
            // branch does not go into the intent.
            tvThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        int position = getAdapterPosition();
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx3.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });


            // Same flow, with tvFour sending tx4.
            tvFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx4.getText().toString());
                        mContext.startActivity(p);
                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });

            // Same flow, with tvFive sending tx5.
            tvFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx5.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });

            // Same flow, with tvSix sending tx6.
            tvSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {

                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx6.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });

            // Same flow, with tvSeven sending tx7.
            tvSeven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx7.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });

            // Same flow, with tvEight sending tx8.
            tvEight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx8.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });

            // Same flow, with tvNine sending tx9.
            tvNine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx9.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });

            // Same flow, with tvTen sending tx10.
            tvTen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx10.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });

            // Same flow, with tvEleven sending tx11.
            tvEleven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx11.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });

            // tvTwentin holds the twelfth slot, so it sends tx12.
            tvTwentin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!a_2.y(preferences, "")) {
                        Intent p = new Intent(mContext, MyTimelineActivityNative.class);
                        p.putExtra("userID", tx12.getText().toString());
                        mContext.startActivity(p);

                    } else {
                        Intent in = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(in);
                    }

                }
            });
        }
    }

}
