/*
 * Shows the signed-in user's media files in a three-column grid, filtered by month, and reports
 * the tapped item to the hosting ChooseLocationImageActivity. initialize fills the month spinner,
 * starts an initial load with an empty month string and then creates the adapter. Each load is an
 * asynchronous Retrofit call whose callback builds a fresh mMediaList and hands it to the adapter
 * through updateList. Picking a month hides the grid, shows the progress view and reloads. The
 * fragment relies on its host being ChooseLocationImageActivity and on that class's static
 * selectLocationImage being set.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.MediaFilesAdapter;
import com.brimelio.english.Model.event.AllMediaFileResponse;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.databinding.FragmentMediaLibraryBinding;
import com.brimelio.english.utils.Utility;

import java.util.ArrayList;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaLibraryFragment extends Fragment implements MediaFilesAdapter.ListSelectedItemListener {

    private SharedPrefrences preferences;

    private ArrayList<AllMediaFileResponse.Data> mMediaList = new ArrayList<>();
    private RecyclerView mMediaRecyclerView;
    private PowerSpinnerView mFilterSpinner;
    private final ArrayList<String> mMonthsList = new ArrayList<>();
    private MediaFilesAdapter mediaFilesAdapter;

    private FragmentMediaLibraryBinding mBinding;

    public MediaLibraryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_library, container, false);

        initialize();

        return mBinding.getRoot();
    }

    private void initialize() {
        preferences = new SharedPrefrences(getContext());
        mMediaRecyclerView = mBinding.mediaRecycler;
        mFilterSpinner = mBinding.filterSpinner;


        // The spinner listener maps newIndex back to a month through mMonthsList, so both lists
        // must hold the same months in the same order.
        mMonthsList.addAll(Utility.getMonths());
        mFilterSpinner.setItems(Utility.getMonths());
        // Shows the first month as the label, although the first request below sends an empty
        // month rather than this one.
        mFilterSpinner.setText(mMonthsList.get(0));
        mFilterSpinner.setLifecycleOwner(getViewLifecycleOwner());

        mFilterSpinner.setOnSpinnerItemSelectedListener((oldIndex, oldItem, newIndex, newItem) -> {
            mBinding.mediaRecycler.setVisibility(View.GONE);
            mBinding.progress.setVisibility(View.VISIBLE);
            getAllMediaFilesFromServer(mMonthsList.get(newIndex));
        });

        mBinding.progress.setVisibility(View.VISIBLE);
        // Calling this before the adapter exists works because Retrofit delivers the callback
        // later on the main thread, after setMediaRecyclerAdaptor has assigned mediaFilesAdapter.
        getAllMediaFilesFromServer("");

        setMediaRecyclerAdaptor();
    }

    private void getAllMediaFilesFromServer(String SelectedMonth) {
        Log.e("AddEventActivity", "SelectedMonth: " +SelectedMonth );
        Log.e("AddEventActivity", "Username: " +preferences.getUserData().getUsername());
        // Username and token come from the stored user data on every request, so a user must be
        // saved in preferences before this fragment opens.
        APIClient.getClient(getContext()).create(ApiInterface.class).getAllMediaList(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), SelectedMonth).enqueue(new Callback<AllMediaFileResponse>() {
            @Override
            public void onResponse(Call<AllMediaFileResponse> call, Response<AllMediaFileResponse> response) {
                if (response.isSuccessful()) {
                    // A new list replaces the old one rather than clearing it, so the adapter sees
                    // the new data only through updateList below.
                    mMediaList = new ArrayList<>();
                    mBinding.mediaRecycler.setVisibility(View.VISIBLE);
                    mBinding.progress.setVisibility(View.GONE);

                    AllMediaFileResponse allMediaResponse = response.body();

                    // A null or empty file list leaves mMediaList empty, which clears the grid.
                    if (allMediaResponse.getMediaFiles() == null || allMediaResponse.getMediaFiles().isEmpty()) {
                        mMediaList = new ArrayList<>();
                    } else {
                        for (AllMediaFileResponse.Data media : response.body().getMediaFiles()) {
                            mMediaList.add(media);
                        }
                    }

                    mediaFilesAdapter.updateList(mMediaList);
                    mediaFilesAdapter.notifyDataSetChanged();
                } else {
                    // On an error response the server's JSON "msg" field is toasted; if the body
                    // can't be read or parsed the exception is swallowed, and the grid's
                    // visibility is left unchanged.
                    mBinding.progress.setVisibility(View.GONE);
                    try {
                        JSONObject apiError = new JSONObject(response.errorBody().string());
                        Toast.makeText(getContext(), apiError.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<AllMediaFileResponse> call, Throwable t) {
                // On network failure the grid is shown again with its previous contents, since
                // mMediaList is not touched here.
                mBinding.progress.setVisibility(View.GONE);
                mBinding.mediaRecycler.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), "Unable to load media files", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setMediaRecyclerAdaptor() {
        // A cache this large keeps off-screen item views for reuse without rebinding them.
        mMediaRecyclerView.setItemViewCacheSize(100000);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mMediaRecyclerView.setLayoutManager(gridLayoutManager);
        mediaFilesAdapter = new MediaFilesAdapter(mMediaList, getContext(), this);
        mMediaRecyclerView.setAdapter(mediaFilesAdapter);
    }

    @Override
    public void selectedListItem(Object media) {
        // The adapter reports a deselection as a Boolean and a selection as a Data item; a
        // deselection sends three empty strings and clears isImageSelected, a selection sends the
        // item's id, url and type and sets it. Both branches cast getActivity(), so the host must
        // be ChooseLocationImageActivity.
        if(media instanceof Boolean) {
            ChooseLocationImageActivity.selectLocationImage.getSelectedLocationImage("","","");
            ((ChooseLocationImageActivity) getActivity()).isImageSelected = false;
        } else {
            ChooseLocationImageActivity.selectLocationImage.getSelectedLocationImage(((AllMediaFileResponse.Data) media).getId().toString(),((AllMediaFileResponse.Data) media).getUrl(), ((AllMediaFileResponse.Data) media).getType());
            ((ChooseLocationImageActivity) getActivity()).isImageSelected = true;
        }
    }
}
