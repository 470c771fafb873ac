/*
 * Draws groups of people as rows of a RecyclerView, each row a fixed grid of up to nineteen image
 * tiles, with an optional loading row at the end. addAll takes a batch of people, appends it to
 * the flat listPeople and wraps the whole batch as one CommonGridModel row in listMain.
 * onCreateViewHolder inflates a grid or a loading layout by the type that getItemViewType picks.
 * onBindViewHolder resets a recycled grid, hides the sections a group does not reach and loads
 * each person's image and user id into the tile for that person's index. addLoadingFooter and
 * removeLoadingFooter toggle isLoadingAdded, which getItemCount and getItemViewType read, and they
 * also append and remove a blank entry at the end of listPeople; tapping one of the first twelve
 * tiles opens MyTimelineActivityNative for the user id shown on that tile.
 */
package com.brimelio.english.Adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.imagesFeed.CommonGridModel;
import com.brimelio.english.Model.imagesFeed.PeopleDetails;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Shows one RecyclerView row per CommonGridModel in listMain, and each row lays out up to 19 tiles
 * from that group's list. listPeople keeps a flat copy of every person added, but the row contents
 * come only from listMain, with one extra footer row while loading.
 */
public class PeopleDataSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Takes its first value from the constructor and can be replaced later through setFlagTrue.
     */
    private boolean statusDelete;
    /**
     * Used by the MyViewHolder click listeners both to build the timeline Intent and to start the
     * activity.
     */
    private final Context mContext;
    /**
     * The caller's own list, not a copy, so add, addAll and the footer methods change it in place,
     * and getItem indexes into it by flat position rather than by row.
     */
    private final ArrayList<PeopleDetails> listPeople;
    /**
     * Also the caller's own list; each entry is one grid row, and its size is the index of the
     * footer row whenever the footer is shown.
     */
    private final ArrayList<CommonGridModel> listMain;

    /**
     * Adds one footer row after the rows of listMain. It is set by addLoadingFooter and
     * cleared by removeLoadingFooter.
     */
    private boolean isLoadingAdded = false;
    /**
     * getItemViewType returns only this value or VIEW_TYPE_LOADING, and both switches below branch
     * on these two values.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    private String errorMsg;

    /**
     * Keeps the references passed in rather than copying them, so groups already in listMain show
     * as rows from the first layout pass.
     */
    public PeopleDataSearchAdapter(Context mContext, ArrayList<PeopleDetails> listPeople, boolean statusDelete, ArrayList<CommonGridModel> listMain) {
        this.mContext = mContext;
        this.listPeople = listPeople;
        this.statusDelete = statusDelete;
        this.listMain = listMain;
    }

    /**
     * Requests the image through Picasso's shared instance, scales it to 250 by 250 pixels and
     * center-crops it to fill that square before setting it on imageView. Picasso needs the resize
     * target before centerCrop can be used. The URL is logged at debug level before the load
     * starts.
     */
    private void setImage(ImageView imageView, String url) {
        Log.d("check_url_path_robin", "setImage: "+url);
        RequestCreator r = Picasso.get().load(url);
        r.resize(250, 250);
        r.centerCrop();
        r.into(imageView);
    }

    /**
     * Adds to listPeople, the flat list, only. Rows come from listMain, so no row change is
     * reported here.
     */
    public void add(PeopleDetails mc) {
        listPeople.add(mc);
    }

    /**
     * Each call makes exactly one new row, since the whole batch becomes one CommonGridModel whose
     * first argument is always the string "1". A batch of 25 people still yields one row, of which
     * onBindViewHolder draws only the first 19. The batch is also appended to listPeople after any
     * earlier entries, and no notify call is made here.
     */
    public void addAll(ArrayList<PeopleDetails> list) {
        listPeople.addAll(list);
        CommonGridModel model = new CommonGridModel("" + 1, list);
        listMain.add(model);
    }

    /**
     * footerShown keeps the flag as it was before this call, so only the call that turns the
     * footer on reports an insert.
     */
    public void addLoadingFooter() {
        boolean footerShown = isLoadingAdded;
        isLoadingAdded = true;
        // Each call appends one blank PeopleDetails to listPeople, even when the footer was
        // already shown; removeLoadingFooter later takes the last listPeople entry off again.
        add(new PeopleDetails());
        if (!footerShown) {
            // The insert is reported at listMain.size(), which is the footer's row index. With 3
            // groups the footer becomes row 3 and getItemCount goes from 3 to 4.
            notifyItemInserted(listMain.size());
        }
    }

    /**
     * Returns null only when listPeople is empty, whatever position is. Otherwise position must
     * lie between 0 and size minus 1, or ArrayList.get throws IndexOutOfBoundsException.
     */
    public PeopleDetails getItem(int position) {
        if (listPeople.size() > 0) {
            return listPeople.get(position);
        } else return null;
    }

    /**
     * A row is the loading footer only while isLoadingAdded is set and it is the row after the
     * last row of listMain. Every other row is a normal grid.
     */
    @Override
    public int getItemViewType(int position) {
        boolean isLoading;
        // With two groups and the flag set, positions 0 and 1 are grids and position 2 is the
        // footer. With the flag clear, getItemCount is 2, so position 2 is never asked for.
        if (isLoadingAdded && position == listMain.size()) {
            isLoading = true;
        } else isLoading = false;
        return isLoading ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's own type, which RecyclerView took from getItemViewType when the
        // holder was created.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_NORMAL:
                // The cast holds because onCreateViewHolder returns a MyViewHolder for every
                // VIEW_TYPE_NORMAL holder.
                final MyViewHolder myViewHolder = (MyViewHolder) holder;

                // Holders are recycled, so visibility is reset before each bind. Tiles one through
                // twelve start invisible and tiles thirteen through nineteen start gone. The binding
                // loop below then adjusts them for this group.
                myViewHolder.tvOne.setVisibility(View.INVISIBLE);
                myViewHolder.tvTwo.setVisibility(View.INVISIBLE);
                myViewHolder.tvThree.setVisibility(View.INVISIBLE);
                myViewHolder.tvFour.setVisibility(View.INVISIBLE);
                myViewHolder.tvFive.setVisibility(View.INVISIBLE);
                myViewHolder.tvSix.setVisibility(View.INVISIBLE);
                myViewHolder.tvSeven.setVisibility(View.INVISIBLE);
                myViewHolder.tvEight.setVisibility(View.INVISIBLE);
                myViewHolder.tvNine.setVisibility(View.INVISIBLE);
                myViewHolder.tvTen.setVisibility(View.INVISIBLE);
                myViewHolder.tvEleven.setVisibility(View.INVISIBLE);
                myViewHolder.tvTwentin.setVisibility(View.INVISIBLE);
                myViewHolder.tvThirtin.setVisibility(View.GONE);
                myViewHolder.tvFoutin.setVisibility(View.GONE);
                myViewHolder.tvFifitin.setVisibility(View.GONE);
                myViewHolder.tvSixtin.setVisibility(View.GONE);
                myViewHolder.tvSeventin.setVisibility(View.GONE);
                myViewHolder.tvEightin.setVisibility(View.GONE);
                myViewHolder.tvNinetin.setVisibility(View.GONE);
                myViewHolder.rvCheckOne.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckTwo.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckThree.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckFour.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckFive.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckSix.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckSeven.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckEight.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckNine.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckTen.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckEleven.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckTwentin.setVisibility(View.INVISIBLE);
                myViewHolder.rvCheckThirtin.setVisibility(View.GONE);
                myViewHolder.rvCheckFoutin.setVisibility(View.GONE);
                myViewHolder.rvCheckFifitin.setVisibility(View.GONE);
                myViewHolder.rvCheckSixtin.setVisibility(View.GONE);
                myViewHolder.rvCheckSeventin.setVisibility(View.GONE);
                myViewHolder.rvCheckEightin.setVisibility(View.GONE);
                myViewHolder.rvCheckNinetin.setVisibility(View.GONE);

                // Hides trailing tile sections by group size. A group of 5 hides lvThird through
                // lvSix, and a group of 10 hides lvFive and lvSix. An empty group also matches the
                // first range and hides lvSecond through lvSix. The sections are first set back
                // to VISIBLE, since holders are recycled.
                myViewHolder.lvSecond.setVisibility(View.VISIBLE);
                myViewHolder.lvThird.setVisibility(View.VISIBLE);
                myViewHolder.lvFour.setVisibility(View.VISIBLE);
                myViewHolder.lvFive.setVisibility(View.VISIBLE);
                myViewHolder.lvSix.setVisibility(View.VISIBLE);
                // listMain.get(position) is this row's group, and position is below
                // listMain.size() here because only the footer uses that index. The five checks
                // cover ranges that step by three and do not overlap, so at most one applies. A
                // group of 16 or more people keeps all five sections shown.
                if (listMain.get(position).getList().size() <= 3) {
                    myViewHolder.lvSecond.setVisibility(View.GONE);
                    myViewHolder.lvThird.setVisibility(View.GONE);
                    myViewHolder.lvFour.setVisibility(View.GONE);
                    myViewHolder.lvFive.setVisibility(View.GONE);
                    myViewHolder.lvSix.setVisibility(View.GONE);
                }

                // For example, a group of 4 keeps lvSecond shown and hides lvThird through lvSix.
                if (listMain.get(position).getList().size() > 3 && listMain.get(position).getList().size() <= 6) {
                    myViewHolder.lvThird.setVisibility(View.GONE);
                    myViewHolder.lvFour.setVisibility(View.GONE);
                    myViewHolder.lvFive.setVisibility(View.GONE);
                    myViewHolder.lvSix.setVisibility(View.GONE);
                }

                // A group of 7 to 9 keeps lvSecond and lvThird and hides the last three sections.
                if (listMain.get(position).getList().size() > 6 && listMain.get(position).getList().size() <= 9) {
                    myViewHolder.lvFour.setVisibility(View.GONE);
                    myViewHolder.lvFive.setVisibility(View.GONE);
                    myViewHolder.lvSix.setVisibility(View.GONE);
                }

                if (listMain.get(position).getList().size() > 9 && listMain.get(position).getList().size() <= 12) {
                    myViewHolder.lvFive.setVisibility(View.GONE);
                    myViewHolder.lvSix.setVisibility(View.GONE);
                }

                // A group of 13 to 15 hides only lvSix.
                if (listMain.get(position).getList().size() > 12 && listMain.get(position).getList().size() <= 15) {
                    myViewHolder.lvSix.setVisibility(View.GONE);
                }

                //data load here..............................
                for (int i = 0; i < listMain.get(position).getList().size(); i++) {
                    if (i == 0) {
                        setImage(myViewHolder.tvOne, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvOne.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckOne.setVisibility(View.VISIBLE);
                        myViewHolder.tx1.setText(listMain.get(position).getList().get(i).getUser_id());
                    } else if (i == 1) {
                        setImage(myViewHolder.tvTwo, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvTwo.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckTwo.setVisibility(View.VISIBLE);
                        myViewHolder.tx2.setText(listMain.get(position).getList().get(i).getUser_id());
                    } else if (i == 2) {
                        setImage(myViewHolder.tvThree, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvThree.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckThree.setVisibility(View.VISIBLE);
                        myViewHolder.tx3.setText(listMain.get(position).getList().get(i).getUser_id());
                    } else if (i == 3) {
                        setImage(myViewHolder.tvFour, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvFour.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckFour.setVisibility(View.VISIBLE);
                        myViewHolder.tx4.setText(listMain.get(position).getList().get(i).getUser_id());
                    } else if (i == 4) {
                        setImage(myViewHolder.tvFive, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvFive.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckFive.setVisibility(View.VISIBLE);
                        myViewHolder.tx5.setText(listMain.get(position).getList().get(i).getUser_id());
                    } else if (i == 5) {
                        setImage(myViewHolder.tvSix, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvSix.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckSix.setVisibility(View.VISIBLE);
                        myViewHolder.tx6.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 6) {
                        setImage(myViewHolder.tvSeven, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvSeven.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckSeven.setVisibility(View.VISIBLE);
                        myViewHolder.tx7.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 7) {
                        setImage(myViewHolder.tvEight, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvEight.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckEight.setVisibility(View.VISIBLE);
                        myViewHolder.tx8.setText(listMain.get(position).getList().get(i).getUser_id());

                    } else if (i == 8) {
                        setImage(myViewHolder.tvNine, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvNine.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckNine.setVisibility(View.VISIBLE);
                        myViewHolder.tx9.setText(listMain.get(position).getList().get(i).getUser_id());
                    } else if (i == 9) {
                        myViewHolder.tx10.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvTen, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvTen.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckTen.setVisibility(View.VISIBLE);
                    } else if (i == 10) {
                        myViewHolder.tx11.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvEleven, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvEleven.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckEleven.setVisibility(View.VISIBLE);

                    } else if (i == 11) {
                        // Index 11 fills tvTwentin, whose label is tx12; this is the last tile
                        // that has a click listener.
                        myViewHolder.tx12.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvTwentin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvTwentin.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckTwentin.setVisibility(View.VISIBLE);

                    } else if (i == 12) {
                        // From index 12 on, tiles start GONE rather than INVISIBLE, so they take
                        // no space until this loop fills them.
                        myViewHolder.tx13.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvThirtin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvThirtin.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckThirtin.setVisibility(View.VISIBLE);

                    } else if (i == 13) {
                        myViewHolder.tx14.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvFoutin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvFoutin.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckFoutin.setVisibility(View.VISIBLE);

                    } else if (i == 14) {
                        myViewHolder.tx15.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvFifitin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvFifitin.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckFifitin.setVisibility(View.VISIBLE);

                    } else if (i == 15) {
                        myViewHolder.tx16.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvSixtin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvSixtin.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckSixtin.setVisibility(View.VISIBLE);

                    } else if (i == 16) {
                        myViewHolder.tx17.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvSeventin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvSeventin.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckSeventin.setVisibility(View.VISIBLE);

                    } else if (i == 17) {
                        myViewHolder.tx18.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvEightin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvEightin.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckEightin.setVisibility(View.VISIBLE);

                    } else if (i == 18) {
                        myViewHolder.tx19.setText(listMain.get(position).getList().get(i).getUser_id());
                        setImage(myViewHolder.tvNinetin, listMain.get(position).getList().get(i).getUrl());
                        myViewHolder.tvNinetin.setVisibility(View.VISIBLE);
                        myViewHolder.rvCheckNinetin.setVisibility(View.VISIBLE);
                    }

                }


                break;

            // The loading row has nothing to bind, so its item_loading layout is shown as
            // inflated.
            case VIEW_TYPE_LOADING:
                break;

            default:
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                // Inflates with attachToRoot false because RecyclerView adds the view itself. The
                // parent is still passed so that the layout params of the row root are resolved.
                View vieW1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common, parent, false);
                return new MyViewHolder(vieW1);


            case VIEW_TYPE_LOADING:
                View viewLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                return new ProgressHolder(viewLoading);

            // getItemViewType yields only the two types above, so this branch is not reached for
            // any type this adapter produces.
            default:
                return null;
        }


    }

    /**
     * The flag is cleared first, so the footer row after listMain is removed even if no
     * listPeople entry is removed.
     */
    public void removeLoadingFooter() {
        // footerShown keeps the state from before this call, so the remove below is reported only
        // if a footer row existed.
        boolean footerShown = isLoadingAdded;
        isLoadingAdded = false;

        // With an empty listPeople this is -1. getItem then returns null, so nothing is removed
        // from listPeople. Otherwise the last listPeople entry, the footer entry, is removed
        // while a footer was added.
        int detailsPosition = listPeople.size() - 1;

        PeopleDetails data = getItem(detailsPosition);

        if (footerShown && null != data) {
            this.listPeople.remove(detailsPosition);
        }
        if (footerShown) {
            // listMain is not changed here, so listMain.size() is still the footer's old index.
            // With 3 groups and the footer shown, row 3 is removed and getItemCount drops from 4
            // to 3.
            notifyItemRemoved(listMain.size());
        }
    }

    /**
     * Counts groups, not people. Three calls to addAll give three rows, however many people each
     * batch held. The loading footer adds one row while it is shown.
     */
    @Override
    public int getItemCount() {
        // isLoadingAdded changes together with a matching notify call in both footer methods,
        // which keeps this count in step with the changes reported to RecyclerView.
        return listMain.size() + (isLoadingAdded ? 1 : 0);
    }


    /**
     * Stores the value passed as is, so false can be stored here too.
     */
    public void setFlagTrue(boolean statusDelete) {
        this.statusDelete = statusDelete;
    }

    /**
     * Holds the inflated item_loading view and no fields; it is static because it reads nothing
     * from the adapter.
     */
    public static class ProgressHolder extends RecyclerView.ViewHolder {

        public ProgressHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * An inner class rather than a static one, so its click listeners can reach mContext. Every
     * view is looked up once when the holder is created and then reused on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * In binding order the tiles are tvOne to tvEleven, then tvTwentin, tvThirtin, tvFoutin,
         * tvFifitin, tvSixtin, tvSeventin, tvEightin and tvNinetin, for indexes 0 to 18.
         */
        public ImageView tvNine, tvTen, tvEleven, tvTwentin, tvThirtin, tvFoutin, tvFifitin, tvSixtin, tvSeventin, tvEightin, tvNinetin;
        public ImageView tvFour, tvFive, tvSix, tvSeven, tvEight, tvThree, tvTwo, tvOne;
        /**
         * The sections that onBindViewHolder hides by group size.
         */
        public LinearLayout lvSecond, lvThird, lvFour, lvFive, lvSix;
        /**
         * tx1 to tx19 carry the user id for the tile of the same order. onBindViewHolder writes
         * them and the click listeners read them back.
         */
        public TextView tx1, tx2, tx3, tx4, tx5, tx6, tx7, tx8, tx9, tx10, tx11, tx12, tx13, tx14, tx15, tx16, tx17, tx18, tx19;
        /**
         * Each rvCheck view wraps the tile of the same order, and onBindViewHolder shows and hides
         * it together with that tile.
         */
        public RelativeLayout rvCheckOne, rvCheckTwo, rvCheckThree, rvCheckFour, rvCheckFive, rvCheckSix, rvCheckSeven, rvCheckEight, rvCheckNine, rvCheckTen, rvCheckEleven, rvCheckTwentin, rvCheckThirtin, rvCheckFoutin, rvCheckFifitin, rvCheckSixtin, rvCheckSeventin, rvCheckEightin, rvCheckNinetin;

        public MyViewHolder(View view) {
            super(view);


            // Each of these ids must exist in item_common. findViewById returns null otherwise,
            // and the bind and listener code call methods on these views without checking them.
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
            rvCheckEleven = view.findViewById(R.id.rv_Eleven);
            // rvCheckTwentin is looked up from rv_Twel and is shown together with tvTwentin at
            // index 11.
            rvCheckTwentin = view.findViewById(R.id.rv_Twel);
            rvCheckThirtin = view.findViewById(R.id.rv_Thirtin);
            rvCheckFoutin = view.findViewById(R.id.rv_Fortin);
            rvCheckFifitin = view.findViewById(R.id.rv_Fiftin);
            rvCheckSixtin = view.findViewById(R.id.rv_Sixtin);
            rvCheckSeventin = view.findViewById(R.id.rv_Seventin);
            rvCheckEightin = view.findViewById(R.id.rv_Eightin);
            rvCheckNinetin = view.findViewById(R.id.rv_Nintin);

            tvOne = view.findViewById(R.id.tv_ItemVideo_One);
            tvTwo = view.findViewById(R.id.tv_ItemVideo_Two);
            tvThree = view.findViewById(R.id.tv_ItemVideo_Three);
            tvFour = view.findViewById(R.id.tv_ItemVideo_Four);
            tvFive = view.findViewById(R.id.tv_ItemVideo_Five);
            tvSix = view.findViewById(R.id.tv_ItemVideo_Six);
            tvSeven = view.findViewById(R.id.tv_ItemVideo_Seven);
            tvEight = view.findViewById(R.id.tv_ItemVideo_Eight);
            tvNine = view.findViewById(R.id.tv_ItemVideo_Nine);
            tvTen = view.findViewById(R.id.tv_ItemVideo_ten);
            tvEleven = view.findViewById(R.id.tv_ItemVideo_Eleven);
            // tvTwentin comes from tv_ItemVideo_Twel and is the tile filled at index 11.
            tvTwentin = view.findViewById(R.id.tv_ItemVideo_Twel);
            tvThirtin = view.findViewById(R.id.tv_ItemVideo_Thirtin);
            tvFoutin = view.findViewById(R.id.tv_ItemVideo_Fortin);
            tvFifitin = view.findViewById(R.id.tv_ItemVideo_Fiftin);
            tvSixtin = view.findViewById(R.id.tv_ItemVideo_Sixtin);
            tvSeventin = view.findViewById(R.id.tv_ItemVideo_Seventin);
            tvEightin = view.findViewById(R.id.tv_ItemVideo_Eightin);
            tvNinetin = view.findViewById(R.id.tv_ItemVideo_Nintin);

            lvSecond = view.findViewById(R.id.linear_itemMain_two);
            lvThird = view.findViewById(R.id.linear_itemMain_third);
            lvFour = view.findViewById(R.id.linear_itemMain_Four);
            lvFive = view.findViewById(R.id.linear_itemMain_Five);
            lvSix = view.findViewById(R.id.linear_itemMain_Six);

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


            // Listeners are set once per holder, not on every bind. Each one reads its label at
            // click time, so it passes the user id from the holder's latest bind in the "userID"
            // extra.
            tvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx1.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx2.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            // Reads the label in the same way as the other listeners; the adapter position it
            // fetches plays no part in the Intent.
            tvThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();

                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx3.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            tvFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx4.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            tvFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx5.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            tvSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx6.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            tvSeven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx7.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            tvEight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx8.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            tvNine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx9.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            tvTen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx10.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            tvEleven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx11.getText().toString());
                    mContext.startActivity(intent);
                }
            });

            // The last of the twelve listeners: tvTwentin passes tx12, the label that
            // onBindViewHolder fills at index 11.
            tvTwentin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
                    intent.putExtra("userID", tx12.getText().toString());
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
