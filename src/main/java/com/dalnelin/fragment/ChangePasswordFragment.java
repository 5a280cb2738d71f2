/*
 * A password form shown inside the main screen. The validator checks, in order, that the current
 * password is present, that a new password is given and that the confirmation matches. When all
 * pass, both passwords go to the ChangePassword call. On success the server's message is shown and
 * screen 3 loads; otherwise the post helper shows the error and the form stays.
 */
package com.dalnelin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Response;
import com.dalnelin.Constants;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.model.WweResponse;
import com.dalnelin.utils.Utils;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the password once the server has checked the current one; then returns to Profile.
 */
public class ChangePasswordFragment extends Fragment implements Validator.ValidationListener {

    /**
     * The validator checks these rules in the listed order, so the first empty or mismatched field
     * is reported alone.
     */
    @Required(order = 1, message = "Current password is required")
    EditText currentPassword;
    @Password(order = 2, message = "New password is required")
    EditText newPassword;
    @ConfirmPassword(order = 3, message = "Passwords do not match")
    EditText confirmPassword;

    /**
     * Kept from onCreateView so the listeners can reach the host after the view is built.
     */
    private MainActivity mActivity;
    private Validator validator;

    public static ChangePasswordFragment getInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MainActivity) getActivity();
        View v = inflater.inflate(R.layout.fragment_change_password, container, false);
        currentPassword = (EditText) v.findViewById(R.id.current_password);
        newPassword = (EditText) v.findViewById(R.id.password);
        confirmPassword = (EditText) v.findViewById(R.id.confirm_password);
        // The validator gets this fragment, so it reads the annotated fields, which are bound just
        // above.
        validator = new Validator(this);
        validator.setValidationListener(this);
        v.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validator.validate();
            }
        });
        mActivity.setSubtitle(getString(R.string.change_password));
        return v;
    }

    @Override
    public void onValidationSucceeded() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Both passwords are sent as typed; the confirmation is checked only on the device.
        params.put("Password", currentPassword.getText().toString());
        params.put("NewPassword", newPassword.getText().toString());
        BaseApplication.getInstance().post(mActivity, "ChangePassword", params, WweResponse.class, new Response.Listener<WweResponse>() {
            @Override
            public void onResponse(WweResponse response) {
                // The message goes to the activity, not to this fragment's views, which are
                // replaced right after.
                Utils.showMessageAlert(mActivity, response.getResponseInfo().getResponseMessage());
                // FID must be set before loadFragment, which reads it to choose the screen.
                Constants.FID = 3;
                mActivity.loadFragment();
            }
        });
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Focus goes to the failing field, and its message is shown on the host activity.
        failedView.requestFocus();
        Utils.showMessageAlert(mActivity, failedRule.getFailureMessage());
    }
}
