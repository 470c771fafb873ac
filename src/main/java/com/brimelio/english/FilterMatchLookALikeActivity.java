/*
 * Lets the user pick one profile that someone looks like and returns it to the calling screen as
 * the activity result. There are four ways to pick: two horizontal carousels, one for the men's
 * list and one for the women's list, each filled page by page from the API; a live name search
 * shown in a list view; and a gallery image that is cropped and uploaded. Every pick writes the
 * same shared fields (uID, uname, uimage, umainage, and for carousel picks dummyprofiletext and
 * dummyprofilImg). pick_Button_one later reads those fields back into the result Intent. Picking
 * an item in one carousel clears any selection in the other, so at most one carousel item stays
 * selected.
 */
package com.brimelio.english;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.MenMatchLockLikeAdapter;
import com.brimelio.english.Adapter.SearchLookLikePeopleAdapter;
import com.brimelio.english.Adapter.WomenMatchLockLikeAdapter;
import com.brimelio.english.Model.LookLike.DataMenItem;
import com.brimelio.english.Model.LookLike.DataWomenItem;
import com.brimelio.english.Model.LookLike.MenLookLikeResponse;
import com.brimelio.english.Model.LookLike.WomenLookLikeResponse;
import com.brimelio.english.Model.ProfileUploadSuccess;
import com.brimelio.english.Model.searchPeopleModel.LookLikeResult;
import com.brimelio.english.Model.searchPeopleModel.SearchLookLikeModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.PaginationScrollListener;
import com.brimelio.english.utils.FileUtils;
import com.brimelio.english.utils.ProgressRequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import billing.Utils;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.theartofdev.edmodo.cropper.CropImage;
import org.json.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.bumptech.glide.request.target.SimpleTarget;
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;
import com.bumptech.glide.request.transition.Transition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

/**
 * Serves as the search box's text listener, the search adapter's pick listener and the upload
 * progress callback, so it registers itself as `this` with each of them.
 */
public class FilterMatchLookALikeActivity extends BaseActivity implements SearchView.OnQueryTextListener, ProgressRequestBody.UploadCallbacks, SearchLookLikePeopleAdapter.BlogListener {
    private static final String TAG = "SearchMatchActivity";
    /**
     * Backing list handed to SearchLookLikePeopleAdapter; search results reach the list view
     * through that adapter.
     */
    public ArrayList<LookLikeResult> arraylist = new ArrayList<>();
    public ImageView imgNext, imgNextMen;
    public ImageView imgPrevious, imgPreviousMen;
    public ImageView img_selected_view;
    public Button pick_Button_one;
    public LinearLayoutManager linearLayoutManager;
    public RecyclerView women_Recycler;
    public MenMatchLockLikeAdapter menMatchLockLikeAdapter;
    public LinearLayoutManager linearLayoutManager2;
    public RecyclerView men_Recycler;
    public LinearLayout all_View_passing;
    public Button pick_Button;
    public LinearLayout view_result_screen, view_selected_Result;
    /**
     * The current pick as sent back by pick_Button_one: uimage is a photo URL or local file path,
     * uID and umainage come from the picked user, and uname is only set by search and upload
     * picks.
     */
    public String uimage, uname, uID, umainage;
    public LinearLayout view_img_look_like;
    public TextView view_profile_title;
    public ProgressBar progressBarMen;
    public ProgressBar progressBarWomen;
    public WomenMatchLockLikeAdapter womenAdapter;
    /**
     * Only SELECT_FILE is passed to startActivityForResult here; onActivityResult matches on it to
     * route the gallery result to the cropper.
     */
    public int REQUEST_CAMERA = 0, SELECT_FILE = 1, PIC_CROP = 2;
    public TextView tvSearchingResult;
    /**
     * Local path of the last cropped image, set in onActivityResult before the upload starts and
     * copied into uimage once the upload succeeds.
     */
    public String filePath = null;
    /**
     * Set by the carousel click handlers, each of which clears the other flag; pick_Button only
     * previews a pick while one of them is true.
     */
    public boolean isMenSelected = false, isWomenSelected = false;
    /**
     * The carousel pick only. A search or upload pick empties them.
     */
    public String dummyprofiletext = "", dummyprofilImg = "";
    private ListView listView;
    private SearchView searchView;
    private SearchLookLikePeopleAdapter Lockadapter;

    /**
     * Created by showProgressDialog; uploadProfileImage's callbacks read it, so it must be set
     * before any of them run.
     */
    private ProgressDialog pd;
    private SharedPrefrences prefrences;
    private List<DataMenItem> mRecyclerViewMenItems = new ArrayList<>();
    private List<DataWomenItem> mRecyclerViewWomenItems = new ArrayList<>();
    /**
     * Paging state for the men's carousel: isLoading is raised by the scroll listener before a
     * next-page request and cleared only when that page brings items.
     */
    private boolean isLoading = false, isLastPage = false;
    private static final int PAGE_START = 1;
    private static final int TOTAL_PAGES = 100;
    /**
     * Starts at 1 for the first request; each scroll-triggered load increments it first, so the
     * first extra request asks for page 2.
     */
    private int CURRENT_PAGES_Men = PAGE_START;

    /**
     * Paging state for the women's carousel, used in the same way as the men's.
     */
    private boolean isLoadingWomen = false, isLastPageWomen = false;
    private static final int PAGE_START_Women = 1;
    private static final int TOTAL_PAGES_Women = 100;
    private int CURRENT_PAGES_Women = PAGE_START_Women;

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, SELECT_FILE);
    }

    /**
     * Maps a content URI string to a filesystem path: with no cursor it falls back to the URI's
     * own path, otherwise it reads the MediaStore DATA column from the first row and closes the
     * cursor.
     */
    private String getRealPathFromURI(String contentUri) {
        Uri uri = Uri.parse(contentUri);
        Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }

    /**
     * Binds every view, starts the first page load for both carousels and wires all listeners;
     * onCreate calls it right after setContentView, so every findViewById here depends on that
     * layout.
     */
    @Override
    public void initComponent() {
        //Initialisation of views,adapterand prefrences
        prefrences = new SharedPrefrences(this);
        view_img_look_like = findViewById(R.id.view_img_look_like);
        women_Recycler = findViewById(R.id.women_Recycler);
        men_Recycler = findViewById(R.id.men_Recycler);
        searchView = (SearchView) findViewById(R.id.search_view);
        listView = (ListView) findViewById(R.id.listview_search);
        tvSearchingResult = findViewById(R.id.tv_searchResult);
        img_selected_view = findViewById(R.id.img_selected_view);
        view_result_screen = findViewById(R.id.view_result_screen);
        view_profile_title = findViewById(R.id.view_profile_title);
        imgPrevious = findViewById(R.id.imgPrevious_women);
        imgNext = findViewById(R.id.imgNext_women);
        pick_Button = findViewById(R.id.pick_Button);
        pick_Button_one = findViewById(R.id.pick_Button_one);
        imgPreviousMen = findViewById(R.id.imgPrevious_men);
        imgNextMen = findViewById(R.id.imgNext_men);
        view_selected_Result = findViewById(R.id.view_selected_Result);
        all_View_passing = findViewById(R.id.all_View_passing);
        progressBarMen = findViewById(R.id.men_Recycler_Progress);
        progressBarWomen = findViewById(R.id.women_Recycler_Progress);


        // Both branches show the spinner and request the first page, so a stored women's list does
        // not change what is fetched; the response later replaces the stored list.
        if (prefrences.getWomenLookData() != null && prefrences.getWomenLookData().size() > 0) {
            progressBarWomen.setVisibility(View.VISIBLE);
            CallWomenLookLike(CURRENT_PAGES_Women);
        } else {
            progressBarWomen.setVisibility(View.VISIBLE);
            CallWomenLookLike(CURRENT_PAGES_Women);
        }

        if (prefrences.getMenLookData() != null && prefrences.getMenLookData().size() > 0) {
            progressBarMen.setVisibility(View.VISIBLE);
            CallMenLookLike(CURRENT_PAGES_Men);
        } else {
            progressBarMen.setVisibility(View.VISIBLE);
            CallMenLookLike(CURRENT_PAGES_Men);
        }

        // Sets the back navigation and closes the current screen
        ImageView ivBack = findViewById(R.id.ivBack);
        // All three back controls only finish the screen, so no result is set and the caller sees
        // the default result.
        ivBack.setOnClickListener(this::finishOnBackClick);
        Button iv_back = findViewById(R.id.back_filter);
        iv_back.setOnClickListener(this::finishOnBackFilterClick);
        Button iv_back_one = findViewById(R.id.back_filter_one);
        iv_back_one.setOnClickListener(this::finishOnBackFilterOneClick);

        //Binds the search results adapter to the list view
        Lockadapter = new SearchLookLikePeopleAdapter(this, arraylist);
        // The search list starts empty; onQueryTextChange fills it through
        // getSearchLookLikePeopleList and empties it when the text is cleared.
        listView.setAdapter(Lockadapter);
        searchView.setOnQueryTextListener(this);
        Lockadapter.addListener(this);

        //Set horizontal layout of manager and sets the manager to recycler view
        linearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        women_Recycler.setLayoutManager(linearLayoutManager);
        womenAdapter = new WomenMatchLockLikeAdapter(this, mRecyclerViewWomenItems);
        // Selecting a women's item copies its photo, name, id and age into the shared pick fields
        // and flags it, so pick_Button and pick_Button_one then act on it.
        womenAdapter.setOnItemClickListener(new WomenMatchLockLikeAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only taps on the image or title count as a pick; taps on any other child view
                // are ignored.
                if (v.getId() == R.id.img_title || v.getId() == R.id.img_view) {
                    // Every item equal to the tapped one is marked selected and the rest are
                    // cleared; if several items are equal, the pick fields keep the values of the
                    // last match.
                    for (int i = 0; i < mRecyclerViewWomenItems.size(); i++) {
                        if (mRecyclerViewWomenItems.get(position).equals(mRecyclerViewWomenItems.get(i))) {
                            isWomenSelected = true;
                            mRecyclerViewWomenItems.get(i).setSelect(true);
                            dummyprofilImg = mRecyclerViewWomenItems.get(i).getPhoto();
                            uimage = mRecyclerViewWomenItems.get(i).getPhoto();
                            dummyprofiletext = mRecyclerViewWomenItems.get(i).getDisplay_name();
                            uID = mRecyclerViewWomenItems.get(i).getUser_id();
                            umainage = mRecyclerViewWomenItems.get(i).getAge();
                        } else {
                            mRecyclerViewWomenItems.get(i).setSelect(false);
                        }
                    }
                    womenAdapter.notifyDataSetChanged();
                    // Keeps one selection across both carousels: a men's selection is cleared and
                    // its adapter refreshed as soon as a women's item is picked.
                    if (isMenSelected) {
                        isMenSelected = false;
                        for (int i = 0; i < mRecyclerViewMenItems.size(); i++) {
                            mRecyclerViewMenItems.get(i).setSelect(false);
                        }
                        menMatchLockLikeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onItemLongClick(int position, View v) {
            }
        });
        women_Recycler.setAdapter(womenAdapter);


        // Next-page loading for the women's carousel: the listener reads isLoadingWomen and
        // isLastPageWomen, and loadMoreItems raises the loading flag and advances the page before
        // the request.
        women_Recycler.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) women_Recycler.getLayoutManager()) {
            @Override
            public boolean isLastPage() {
                Log.d("NotificationList", "isLastPage: " + isLastPageWomen);
                return isLastPageWomen;
            }

            @Override
            public boolean isLoading() {
                Log.d("NotificationList", "isLoading: " + isLoadingWomen);
                return isLoadingWomen;
            }

            @Override
            public void loadMoreItems() {
                // Set before the request so the listener does not start a second load for the same
                // page; loadNotificationWomenNextPage clears it only when the page returns items.
                isLoadingWomen = true;
                CURRENT_PAGES_Women += 1;
                Log.d("NotificationList", "loadMoreItems: " + CURRENT_PAGES_Women);
                loadNotificationWomenNextPage();
            }

            @Override
            public int getTotalPageCount() {
                Log.d("NotificationList", "getTotalPageCount: " + TOTAL_PAGES_Women);
                return TOTAL_PAGES_Women;
            }
        });

        // The men's carousel gets its own layout manager, because the arrow buttons below read
        // positions from linearLayoutManager2 for this list.
        linearLayoutManager2 = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        men_Recycler.setLayoutManager(linearLayoutManager2);
        menMatchLockLikeAdapter = new MenMatchLockLikeAdapter(this, mRecyclerViewMenItems);
        // Mirrors the women's handler: picking a men's item fills the shared pick fields and
        // clears any women's selection.
        menMatchLockLikeAdapter.setOnItemClickListener(new MenMatchLockLikeAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (v.getId() == R.id.img_title || v.getId() == R.id.img_view) {
                    for (int i = 0; i < mRecyclerViewMenItems.size(); i++) {
                        if (mRecyclerViewMenItems.get(position).equals(mRecyclerViewMenItems.get(i))) {
                            isMenSelected = true;
                            mRecyclerViewMenItems.get(i).setSelect(true);
                            // Redraws the tapped row right away; the notifyDataSetChanged after
                            // the loop then redraws every row so cleared selections also show.
                            menMatchLockLikeAdapter.notifyItemChanged(position);

                            dummyprofilImg = mRecyclerViewMenItems.get(i).getPhoto();
                            uimage = mRecyclerViewMenItems.get(i).getPhoto();
                            dummyprofiletext = mRecyclerViewMenItems.get(i).getDisplay_name();
                            uID = mRecyclerViewMenItems.get(i).getUser_id();
                            umainage = mRecyclerViewMenItems.get(i).getAge();
                        } else {
                            mRecyclerViewMenItems.get(i).setSelect(false);
                        }
                    }
                    menMatchLockLikeAdapter.notifyDataSetChanged();
                    // Clearing isWomenSelected here keeps at most one of the two flags true.
                    if (isWomenSelected) {
                        isWomenSelected = false;
                        for (int i = 0; i < mRecyclerViewWomenItems.size(); i++) {
                            mRecyclerViewWomenItems.get(i).setSelect(false);
                        }
                        womenAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onItemLongClick(int position, View v) {
            }
        });
        men_Recycler.setAdapter(menMatchLockLikeAdapter);

        // Next-page loading for the men's carousel, built the same way as the women's but on
        // isLoading, isLastPage and CURRENT_PAGES_Men.
        men_Recycler.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) men_Recycler.getLayoutManager()) {
            @Override
            public boolean isLastPage() {
                Log.d("NotificationList", "isLastPage: " + isLastPage);
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                Log.d("NotificationList", "isLoading: " + isLoading);
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                // Raised before the request; loadNotificationMenNextPage lowers it only after a
                // page with items arrives.
                isLoading = true;
                CURRENT_PAGES_Men += 1;
                Log.d("NotificationList", "loadMoreItems: " + CURRENT_PAGES_Men);
                loadNotificationMenNextPage();
            }

            @Override
            public int getTotalPageCount() {
                Log.d("NotificationList", "getTotalPageCount: " + TOTAL_PAGES);
                return TOTAL_PAGES;
            }
        });

        imgPreviousMen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps back one item: with the first visible item at position 3, it scrolls to
                // position 2; at position 0 it does nothing.
                int currentFirstVisible = ((LinearLayoutManager) men_Recycler.getLayoutManager()).findFirstVisibleItemPosition();
                if (currentFirstVisible > 0) {
                    men_Recycler.getLayoutManager().scrollToPosition(linearLayoutManager2.findFirstVisibleItemPosition() - 1);

                }
            }
        });

        imgNextMen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps forward by scrolling to the item after the last visible one, as long as
                // the first visible position is below the last index.
                int currentLastVisible = ((LinearLayoutManager) men_Recycler.getLayoutManager()).findFirstVisibleItemPosition();
                if (currentLastVisible < (men_Recycler.getAdapter().getItemCount() - 1)) {
                    men_Recycler.getLayoutManager().scrollToPosition(linearLayoutManager2.findLastVisibleItemPosition() + 1);
                }
            }
        });

        imgPrevious.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same back step as the men's arrow, on the women's carousel and
                // linearLayoutManager.
                int currentFirstVisible = ((LinearLayoutManager) women_Recycler.getLayoutManager()).findFirstVisibleItemPosition();
                if (currentFirstVisible > 0) {
                    women_Recycler.getLayoutManager().scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);

                }
            }
        });

        imgNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same forward step as the men's arrow, on the women's carousel.
                int currentLastVisible = ((LinearLayoutManager) women_Recycler.getLayoutManager()).findFirstVisibleItemPosition();
                if (currentLastVisible < (women_Recycler.getAdapter().getItemCount() - 1)) {
                    women_Recycler.getLayoutManager().scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                }
            }
        });

        // Returns the current pick to the caller with RESULT_OK and closes the screen. Carousel
        // picks fill dummyprofiletext and dummyprofilImg. Search and upload picks fill uname and
        // empty those two. So the two branches send the name from different fields, and only the
        // first adds "dummyimg".
        pick_Button_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A non-empty dummyprofilImg marks a carousel pick; search and upload picks set it
                // to "" before this runs.
                if (dummyprofilImg != "") {
                    Intent intent = new Intent();
                    intent.putExtra("umainname", dummyprofiletext);
                    intent.putExtra("dummyimg", dummyprofilImg);
                    intent.putExtra("umainimage", uimage);
                    intent.putExtra("uid", uID);
                    intent.putExtra("umainage", umainage);
                    setResult(RESULT_OK, intent);
                    Utils.logBuilder(new StringBuilder().append("ID: ").append(uID).append(" UserNAme: ").append(dummyprofiletext).append(" Image: "), dummyprofilImg, "LookLike");
                    finish();
                } else {
                    // Search or upload pick: the name comes from uname, for example
                    // "upload_pick_1" after an upload.
                    Intent intent = new Intent();
                    intent.putExtra("uid", uID);
                    intent.putExtra("umainname", uname);
                    intent.putExtra("umainimage", uimage);
                    intent.putExtra("umainage", umainage);
                    setResult(RESULT_OK, intent);
                    Utils.logBuilder(new StringBuilder().append("ID: ").append(uID).append(" UserNAme: ").append(uname).append(" Image: "), uimage, "LookLike");
                    finish();
                }


            }
        });

        // Previews the current carousel pick on the result panel: it swaps the panels, sets the
        // title and loads the photo both as a cached file and as a blurred image.
        pick_Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only carousel picks raise these flags; with neither raised the user gets a toast
                // and nothing changes.
                if (isMenSelected || isWomenSelected) {
                    Log.e("check_file_path", "Call api");
                    try {
                        // Downloads the picked photo as a bitmap, shows it, and saves it into the
                        // app cache directory.
                        Glide.with(FilterMatchLookALikeActivity.this)
                                .asBitmap()
                                .load(dummyprofilImg)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        //setImageBitmap sets the bitmap received from server into imageView
                                        img_selected_view.setImageBitmap(bitmap);
                                        File imagePath = getCacheDir();
                                        // The name has minute precision (day, month, year, hour,
                                        // minute), so two saves within the same minute open the
                                        // same file and the later write replaces the earlier one.
                                        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy_HHmm");
                                        Date date = new Date();
                                        String imageDate = formatter.format(date);
                                        String fileName = Utils.concatThree("MI_", imageDate, ".jpg");
                                        String pathName = Utils.appendTwoStrings(new StringBuilder().append(imagePath.getPath()), File.separator, fileName);
                                        File file = new File(pathName);
                                        // Creates the cache directory only if it does not exist
                                        // yet; the result is only logged.
                                        if (!imagePath.exists()) {
                                            boolean isDirectoryCreated = imagePath.mkdir();
                                            Log.d(TAG, "onClick: " + isDirectoryCreated);
                                        }
                                        // try-with-resources closes the stream whether or not the
                                        // write succeeds; an IOException is only logged and the
                                        // preview stays on screen.
                                        try (FileOutputStream outStream = new FileOutputStream(file)) {
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            Log.d("File_error", "onClick: IOException " + e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }

                                });
                    } catch (Exception ec) {
                    }

                    // The panels are swapped at once, without waiting for the image download to
                    // finish.
                    view_selected_Result.setVisibility(View.VISIBLE);
                    all_View_passing.setVisibility(View.GONE);
                    // Carousel picks always set dummyprofiletext from the item's display name, so
                    // this check depends on what the item returned.
                    if (dummyprofiletext != null) {
                        view_profile_title.setText(dummyprofiletext);
                        try {

                            // Loads the same photo a second time, blurred and resized to 500 by
                            // 500, into img_selected_view; the resized result is cached on disk
                            // and the memory cache is skipped.
                            Glide.with(FilterMatchLookALikeActivity.this).load(dummyprofilImg)
                                    .apply(bitmapTransform(new BlurTransformation(20, 8)))
                                    .apply(bitmapTransform(new ContrastFilterTransformation(1.0f)))
                                    .override(500, 500)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .skipMemoryCache(true)
                                    .placeholder(R.drawable.ef_image_placeholder)
                                    .into(img_selected_view);
                        } catch (Exception ec) {
                        }

                    } else {
                        view_profile_title.setText(uname);

                    }
                } else {

                    Toast.makeText(FilterMatchLookALikeActivity.this, "Please select image first", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Tapping the look-alike image area starts the gallery, crop and upload sequence that ends
        // in uploadProfileImage.
        view_img_look_like.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                galleryIntent();

            }
        });

    }

    /**
     * Runs one name search for page 1 with the stored username and token, showing the "searching"
     * label until a response or failure arrives.
     */
    private void getSearchLookLikePeopleList(String searcHtEXT) {
        listView.setVisibility(View.GONE);
        tvSearchingResult.setVisibility(View.VISIBLE);
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        // Call the API and enqueue the response
        Call<SearchLookLikeModel> call = apiService.getSearchedLookLikePeopleList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), searcHtEXT, 1);
        // The callback runs on the main thread, so it can change view visibility directly.
        call.enqueue(new Callback<SearchLookLikeModel>() {
            @Override
            public void onResponse(@NonNull Call<SearchLookLikeModel> call, @NonNull Response<SearchLookLikeModel> response) {
                if (response.isSuccessful()) {
                    // Results are added only when the list is non-null and non-empty; in that case
                    // the label is hidden and the list is shown.
                    if (response.body().getUserResults() != null && response.body().getUserResults().size() > 0) {
                        Log.d("Check_Search_Result", "onResponse:  " + response.body().getUserResults().size());
                        tvSearchingResult.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        Lockadapter.addAll(response.body().getUserResults());
                    } else {
                        // With no results the adapter is given its own backing list, and both the
                        // list and the label are hidden.
                        Lockadapter.addAll(arraylist);
                        tvSearchingResult.setVisibility(View.GONE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    // An error status hides both the list and the label, so nothing remains on
                    // screen from this search.
                    listView.setVisibility(View.GONE);
                    tvSearchingResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SearchLookLikeModel> call, @NonNull Throwable t) {
                // A network failure only hides the label; the list was already hidden when the
                // search started.
                tvSearchingResult.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        //No incoming data to set up for this screen
    }

    @Override
    public void initClickListner() {
        //Click listeners are set up in initComponent
    }

    /**
     * Sends the gallery pick to the cropper, and the cropper's result to the upload; resultCode
     * only matters inside each branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("OnActivityResultCalled", "looking for travel" + "222");
        // The gallery result is only used with RESULT_OK; a cancelled pick does nothing.
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK) {
            onSelectFromGalleryResult(data);
        } else if (requestCode == 203) {
            // Result of the crop screen
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                String result2 = resultUri.toString();
                // Stores the cropped image's path first, because uploadProfileImage's success
                // callback copies filePath into uimage.
                filePath = getRealPathFromURI(result2);
                File file = FileUtils.getFile(FilterMatchLookALikeActivity.this, resultUri);
                uploadProfileImage(file);
            } else if (resultCode == 204) {
                // Cropping failed; nothing else is done
            }
        }
    }

    /**
     * @param data result of the gallery pick; the picked image is opened in the cropper
     */

    private void onSelectFromGalleryResult(Intent data) {
        // A null Intent, for example from a pick that returned no data, does nothing; an error
        // while starting the cropper is only printed.
        if (data != null) {
            try {
                Uri uri = data.getData();
                CropImage.activity(uri).start(this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new dialog on each call and replaces the pd reference, so only the newest dialog
     * can be hidden by the upload callbacks.
     */
    private void showProgressDialog() {
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait ..");
        pd.show();
    }


    /**
     * Posts the given file as multipart field "image" together with the username and token as text
     * parts, and shows the server's message; this upload does not change the pick fields.
     */
    private void uploadProfile(File mediaFile) {
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), prefrences.getUserData().getUsername());
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefrences.getUserData().getToken());
        RequestBody body;
        body = RequestBody.create(MediaType.parse("multipart/form-data"), mediaFile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", mediaFile.getName(), body);
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        Call<ProfileUploadSuccess> call = apiService.generateLockLikeImageList(userName, token, fileToUpload);
        call.enqueue(new Callback<ProfileUploadSuccess>() {
            @Override
            public void onResponse(@NonNull Call<ProfileUploadSuccess> call, @NonNull Response<ProfileUploadSuccess> response) {
                Log.e("check_upload_img", "" + response.isSuccessful());
                if (response.isSuccessful()) {
                    Toast.makeText(FilterMatchLookALikeActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                } else {
                    // An error response is read as JSON and its "msg" value is shown; a body that
                    // does not parse or has no "msg" falls into the catch and shows the exception
                    // text.
                    try {
                        //Read the error message from the response body
                        JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                    } catch (Exception e) {
                        Toast.makeText(FilterMatchLookALikeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ProfileUploadSuccess> call, @NonNull Throwable t) {
                Log.e("check_upload_img_failur", "" + t.getMessage());
            }
        });
    }


    /**
     * The three finish helpers let both the method references in initComponent and the static
     * entry points below share a single close action.
     */
    private void finishOnBackClick(View v) {
        finish();
    }

    private void finishOnBackFilterClick(View v) {
        finish();
    }

    private void finishOnBackFilterOneClick(View v) {
        finish();
    }

    // Static entry points for FilterMatchClickListener.
    static void onBackClick(FilterMatchLookALikeActivity activity, View v) {
        activity.finishOnBackClick(v);
    }

    static void onBackFilterClick(FilterMatchLookALikeActivity activity, View v) {
        activity.finishOnBackFilterClick(v);
    }

    static void onBackFilterOneClick(FilterMatchLookALikeActivity activity, View v) {
        activity.finishOnBackFilterOneClick(v);
    }

    /**
     * The upload progress callbacks do nothing here; no upload in this activity passes a
     * ProgressRequestBody.
     */
    @Override
    public void onProgressUpdate(int percentage) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * Submitting does no extra work because every keystroke already triggers a search; returning
     * false leaves the default handling to the SearchView.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d("QueryChange", "onQueryTextChange: " + query);
        return false;
    }

    /**
     * Each change in the text starts a new request, so fast typing sends one call per change and
     * their responses can arrive in any order.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        Log.d("QueryChange", "onQueryTextChange: " + query);
        // Clearing the box hides the keyboard and empties the results instead of searching with an
        // empty string.
        if (query.length() == 0) {
            hideKeyBoard(FilterMatchLookALikeActivity.this);
            Lockadapter.clearAdapter();
            listView.setVisibility(View.GONE);
            tvSearchingResult.setVisibility(View.GONE);
        } else {
            getSearchLookLikePeopleList(query);
        }
        return false;
    }

    /**
     * A pick from the search list fills uID, uname, uimage and umainage. It empties
     * dummyprofiletext and dummyprofilImg, so pick_Button_one, which decides its branch by
     * dummyprofilImg, returns this pick and not an earlier carousel one.
     */
    @Override
    public void onClick(LookLikeResult blog) {
        // The keyboard is hidden first so the result panel shown below is not covered by it.
        hideKeyBoard(this);
        uID = blog.getUserid();
        uname = blog.getUsername();
        uimage = blog.getPhoto();
        umainage = blog.getAge();
        dummyprofiletext = "";
        dummyprofilImg = "";
        Utils.logBuilder(new StringBuilder("ID: ").append(uID).append(" UserNAme: ").append(uname).append(" Image: "), uimage, "LookLike");
        // Hides the result list and swaps the panels at once, before the photo has finished
        // loading.
        listView.setVisibility(View.GONE);
        view_selected_Result.setVisibility(View.VISIBLE);
        all_View_passing.setVisibility(View.GONE);
        try {
            // Same download, display and cache-save steps as pick_Button, applied to the search
            // result's photo.
            Glide.get(this).with(this).asBitmap().load(blog.getPhoto()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                    //setImageBitmap sets the bitmap received from server into imageView
                    img_selected_view.setImageBitmap(bitmap);
                    File imagePath = getCacheDir();
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy_HHmm");
                    Date date = new Date();
                    String imageDate = formatter.format(date);
                    String fileName = Utils.concatThree("MI_", imageDate, ".jpg");
                    String pathName = Utils.appendTwoStrings(new StringBuilder().append(imagePath.getPath()), File.separator, fileName);
                    File file = new File(pathName);
                    if (!imagePath.exists()) {
                        boolean isDirectoryCreated = imagePath.mkdir();
                        Log.d(TAG, "onClick: " + isDirectoryCreated);
                    }
                    try (FileOutputStream outStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d("File_error", "onClick: IOException " + e.getMessage());
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

            });
        } catch (Exception ec) {
        }

        // The title is set right away, without waiting for the photo download.
        view_profile_title.setText(blog.getUsername());

    }

    /**
     * Uploads the cropped image and, on success, turns it into the current pick: uname becomes
     * "upload_pick_1", uimage becomes filePath, and the carousel fields are cleared.
     */
    private void uploadProfileImage(File mediaFile) {
        showProgressDialog();
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), prefrences.getUserData().getUsername());
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefrences.getUserData().getToken());
        RequestBody body;
        body = RequestBody.create(MediaType.parse("multipart/form-data"), mediaFile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", mediaFile.getName(), body);
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        Call<ProfileUploadSuccess> call = apiService.generateLockLikeImageList(userName, token, fileToUpload);
        call.enqueue(new Callback<ProfileUploadSuccess>() {
            @Override
            public void onResponse(@NonNull Call<ProfileUploadSuccess> call, @NonNull Response<ProfileUploadSuccess> response) {
                // The dialog is hidden in each callback branch before anything else, so a failed
                // upload does not leave it on screen.
                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.hide();
                    }
                    Toast.makeText(FilterMatchLookALikeActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // This fixed name is shown as the title and later returned by pick_Button_one
                    // as "umainname".
                    uname = "upload_pick_1";
                    // uimage is the local crop path and not a server URL, so the caller receives a
                    // file path for uploaded picks.
                    uimage = filePath;
                    dummyprofiletext = "";
                    dummyprofilImg = "";
                    view_selected_Result.setVisibility(View.VISIBLE);
                    all_View_passing.setVisibility(View.GONE);
                    try {
                        // On a load error Glide falls back to a second request for the given
                        // string.
                        Glide.with(FilterMatchLookALikeActivity.this).load(uimage).error(Glide.with(FilterMatchLookALikeActivity.this).load("anotherImageURL")).into(img_selected_view);
                    } catch (Exception ec) {
                    }
                    view_profile_title.setText("upload_pick_1");
                } else {
                    if (pd.isShowing()) {
                        pd.hide();
                    }
                    // Any non-successful upload response is handled as an ended session, once its
                    // "msg" has been read: the user is signed out, stored user data is cleared and
                    // the login screen opens.
                    try {
                        //Read the error message from the response body
                        JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                        // If the error body does not parse, the exception is thrown before this
                        // line, so the session is kept and only the exception text is shown.
                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(FilterMatchLookALikeActivity.this, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent gotoLoginActivity = new Intent(FilterMatchLookALikeActivity.this, LoginActivity.class);
                        startActivity(gotoLoginActivity);
                        finish();
                    } catch (Exception e) {
                        if (pd.isShowing()) {
                            pd.hide();
                        }
                        Toast.makeText(FilterMatchLookALikeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ProfileUploadSuccess> call, @NonNull Throwable t) {
                // A network failure only hides the dialog; the pick fields and panels keep their
                // previous state.
                if (pd.isShowing()) {
                    pd.hide();
                }
            }
        });
    }

    /**
     * Does the same upload and message handling as uploadProfile: it shows the server message on
     * success and the error "msg" otherwise, without changing the pick fields or the session.
     */
    private void uploadProfileImageformdummy(File mediaFile) {
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), prefrences.getUserData().getUsername());
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefrences.getUserData().getToken());
        RequestBody body;
        body = RequestBody.create(MediaType.parse("multipart/form-data"), mediaFile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", mediaFile.getName(), body);
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        Call<ProfileUploadSuccess> call = apiService.generateLockLikeImageList(userName, token, fileToUpload);
        call.enqueue(new Callback<ProfileUploadSuccess>() {
            @Override
            public void onResponse(@NonNull Call<ProfileUploadSuccess> call, @NonNull Response<ProfileUploadSuccess> response) {
                Log.e("check_upload_img", "" + response.isSuccessful());
                if (response.isSuccessful()) {
                    Toast.makeText(FilterMatchLookALikeActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                } else {
                    try {
                        //Read the error message from the response body
                        JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                    } catch (Exception e) {
                        Toast.makeText(FilterMatchLookALikeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ProfileUploadSuccess> call, @NonNull Throwable t) {
                Log.e("check_upload_img_failur", "" + t.getMessage());

            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_like_screen_layout_design);
        Log.e(TAG, "OnCreateActivity");
        // initComponent must run after setContentView, because all its view lookups depend on the
        // layout set on the previous line.
        initComponent();
        initData();
        initClickListner();
    }

    /**
     * Wraps a plain string as a multipart/form-data request body, so it can be sent as a form
     * part.
     */
    public RequestBody getRequetBody(String value) {
        return RequestBody.create(
                MediaType.parse("multipart/form-data"), value);
    }

    /**
     * Loads one page of the men's list and makes it the entire list: the current items and the
     * stored copy are cleared before the response is read.
     */
    private void CallMenLookLike(int page) {
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        Call<MenLookLikeResponse> call = apiService.getLookLikeMenUserList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                String.valueOf(1), Integer.toString(page));
        call.enqueue(new Callback<MenLookLikeResponse>() {
            @Override
            public void onResponse(Call<MenLookLikeResponse> call, Response<MenLookLikeResponse> response) {
                progressBarMen.setVisibility(View.INVISIBLE);
                try {

                    // Clearing happens before the success check, so an error response leaves the
                    // carousel and the stored copy empty.
                    if (mRecyclerViewMenItems != null) {
                        mRecyclerViewMenItems.clear();
                    }
                    if (prefrences.getMenLookData() != null) {
                        prefrences.setMenLookData(null);
                    }
                    // On success with items, the list is refilled, the adapter redrawn and the
                    // list saved to preferences.
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            mRecyclerViewMenItems.addAll(response.body().getData());
                            menMatchLockLikeAdapter.notifyDataSetChanged();
                            prefrences.setMenLookData(mRecyclerViewMenItems);
                        } else {
                            Toast.makeText(FilterMatchLookALikeActivity.this, "No records", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MenLookLikeResponse> call, Throwable e) {

            }
        });
    }

    /**
     * Same as CallMenLookLike for the women's carousel: it replaces the list with the given page
     * and stores it.
     */
    private void CallWomenLookLike(int page) {
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        // Passes "2" where the men's call passes "1", with the same username, token and page
        // string.
        Call<WomenLookLikeResponse> call = apiService.getLookLikeWomentUserList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                String.valueOf(2), Integer.toString(page));
        call.enqueue(new Callback<WomenLookLikeResponse>() {
            @Override
            public void onResponse(Call<WomenLookLikeResponse> call, Response<WomenLookLikeResponse> response) {
                progressBarWomen.setVisibility(View.INVISIBLE);
                try {
                    if (mRecyclerViewWomenItems != null) {
                        mRecyclerViewWomenItems.clear();
                    }
                    if (prefrences.getWomenLookData() != null) {
                        prefrences.setWomenLookData(null);
                    }
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            mRecyclerViewWomenItems.addAll(response.body().getData());
                            womenAdapter.notifyDataSetChanged();
                            prefrences.setWomenLookData(mRecyclerViewWomenItems);
                        } else {
                            Toast.makeText(FilterMatchLookALikeActivity.this, "No records", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WomenLookLikeResponse> call, Throwable e) {

            }
        });
    }

    /**
     * Requests page CURRENT_PAGES_Men and appends it to the men's list without clearing, then
     * saves the grown list to preferences.
     */
    private void loadNotificationMenNextPage() {
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        Call<MenLookLikeResponse> call = apiService.getLookLikeMenUserList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                String.valueOf(1), Integer.toString(CURRENT_PAGES_Men));
        call.enqueue(new Callback<MenLookLikeResponse>() {
            @Override
            public void onResponse(Call<MenLookLikeResponse> call, Response<MenLookLikeResponse> response) {

                try {
                    // Only a successful response with items clears isLoading; an empty page, an
                    // error status or a network failure leaves it true.
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            mRecyclerViewMenItems.addAll(response.body().getData());
                            menMatchLockLikeAdapter.notifyDataSetChanged();
                            prefrences.setMenLookData(mRecyclerViewMenItems);
                            isLoading = false;
                        } else {
                            Toast.makeText(FilterMatchLookALikeActivity.this, "No records", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MenLookLikeResponse> call, Throwable e) {

            }
        });

    }

    /**
     * Women's counterpart of loadNotificationMenNextPage, keyed on CURRENT_PAGES_Women and
     * isLoadingWomen.
     */
    private void loadNotificationWomenNextPage() {
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        Call<WomenLookLikeResponse> call = apiService.getLookLikeWomentUserList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                String.valueOf(2), Integer.toString(CURRENT_PAGES_Women));
        call.enqueue(new Callback<WomenLookLikeResponse>() {
            @Override
            public void onResponse(Call<WomenLookLikeResponse> call, Response<WomenLookLikeResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {

                            mRecyclerViewWomenItems.addAll(response.body().getData());
                            womenAdapter.notifyDataSetChanged();
                            prefrences.setWomenLookData(mRecyclerViewWomenItems);
                            // Lowered only after items were appended, which lets the scroll
                            // listener request the next page.
                            isLoadingWomen = false;
                        } else {
                            Toast.makeText(FilterMatchLookALikeActivity.this, "No records", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WomenLookLikeResponse> call, Throwable e) {

            }
        });

    }

}
