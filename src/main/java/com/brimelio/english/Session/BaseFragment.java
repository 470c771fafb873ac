package com.brimelio.english.Session;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;

/**
 * Fragment counterpart of BaseActivity: shared preferences, dialogs and API access. The three
 * abstract init methods are not called by this class, so subclasses must call them.
 */
public abstract class BaseFragment extends Fragment {
    public ApiInterface apiInterface;
    public SharedPrefrences prefrences;
    public AppDialogs appDialogs;

    @Override
    public void onAttach(Context context) {
        // Set before super, which hands on to onAttach(Activity) overrides that may use them.
        prefrences = new SharedPrefrences(context);
        appDialogs = new AppDialogs(context);
        apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        super.onAttach(context);
    }

    public abstract void initComponent(View view);
    public abstract void initData();
    public abstract void initClickListner();
}
