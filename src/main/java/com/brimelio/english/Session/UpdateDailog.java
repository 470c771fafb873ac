/*
 * Shows a modal account-edit dialog filled in from the stored user and posts the edited name,
 * email, phone and password to the update-account endpoint. The constructor casts the context to
 * BaseActivity, whose static prefrences store, dialog helpers and API caller the dialog depends
 * on. On success the stored User is updated with the new name, email and phone and saved back, so
 * the password never reaches the local store. On failure only the progress dialog is hidden and an
 * error toast is shown.
 */
package com.brimelio.english.Session;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.brimelio.english.API.GetApiResult;
import com.brimelio.english.Model.User;
import com.brimelio.english.R;

import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONException;

public class UpdateDailog {
    private Context mContext;
    public BaseActivity baseActivity;
    public View v = null;

    public UpdateDailog(Context context) {
        // The context must be a BaseActivity, or this cast throws ClassCastException; it is cast
        // again to Activity when the request is posted.
        mContext = context;
        baseActivity = (BaseActivity) context;

    }

    public boolean connectiondetect() {
        // A new dialog is built on each call, and false is returned right after it is shown,
        // before the user has acted, so the outcome is seen only through toasts and the stored
        // user.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_connectionfailed);

        TextView txtUserName = (TextView) dialog.findViewById(R.id.txtUserName);
        final EditText edtName = (EditText) dialog.findViewById(R.id.edtName);
        final EditText edtEmail = (EditText) dialog.findViewById(R.id.edtEmail);
        final EditText edtMobileNum = (EditText) dialog.findViewById(R.id.edtMobileNum);
        final EditText edtPassword = (EditText) dialog.findViewById(R.id.edtPassword);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtUpdate = (TextView) dialog.findViewById(R.id.txtUpdate);

        // A user must have been saved earlier, since getUserData returns null otherwise; each call
        // parses the stored JSON again, and the password field starts empty.
        txtUserName.setText(BaseActivity.prefrences.getUserData().getUsername());
        edtEmail.setText(BaseActivity.prefrences.getUserData().getEmail());
        edtName.setText(BaseActivity.prefrences.getUserData().getUname());
        edtMobileNum.setText(BaseActivity.prefrences.getUserData().getPhone());

        // The default dialog window background is replaced with a transparent one, so only the
        // layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        txtUpdate.setOnClickListener(v -> {

            HashMap<String, String> params = new HashMap<>();
            // Username and token come from the stored user, not from the form, so only name,
            // email, phone and password are editable; the success and failure callbacks hide the
            // progress dialog shown below.
            params.put("username", BaseActivity.prefrences.getUserData().getUsername());
            params.put("token", BaseActivity.prefrences.getUserData().getToken());
            params.put("name", baseActivity.getEditTextValue(edtName));
            params.put("email", baseActivity.getEditTextValue(edtEmail));
            params.put("phone", baseActivity.getEditTextValue(edtMobileNum));
            params.put("password", baseActivity.getEditTextValue(edtPassword));
            baseActivity.appDialogs.showProgressDialog();
            // The post is asynchronous, so dialog.dismiss below runs before any callback, and the
            // callbacks read fields of an already dismissed dialog, which still hold their text.
            baseActivity.callAPiActivity.doPost((Activity) mContext, params, Constant.UPDATEACCOUNT, new GetApiResult() {
                @Override
                public void onFailureResult(String failureMessage) throws JSONException {
                    baseActivity.appDialogs.hideProgressDialog();
                    baseActivity.appDialogs.setErrorToast(failureMessage);
                }

                @Override
                public void onSuccesResult(JSONObject response) throws JSONException {
                    ((BaseActivity) baseActivity).appDialogs.hideProgressDialog();
                    Log.e("Custome Response", "" + response);
                    // The stored user is read again and only name, email and phone are
                    // overwritten, using the fields' raw text rather than getEditTextValue, before
                    // the whole object is saved back.
                    User custome = BaseActivity.prefrences.getUserData();

                    custome.setUname(edtName.getText().toString());
                    custome.setEmail(edtEmail.getText().toString());
                    custome.setPhone(edtMobileNum.getText().toString());
                    BaseActivity.prefrences.setUserData(custome);
                    // getString throws JSONException when the response has no msg, and by then the
                    // user has already been saved.
                    baseActivity.appDialogs.setSuccessToast(response.getString("msg"));
                }

                @Override
                public void onNetworkRetry(String failureMessage) throws JSONException {

                }
            });
            dialog.dismiss();
        });
        dialog.show();
        dialog.setCancelable(false);  // not dismissable by back press or outside touch
        return false;
    }
}
