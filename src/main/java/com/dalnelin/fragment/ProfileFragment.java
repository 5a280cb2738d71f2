/*
 * Edits the logged-in user's profile. onCreateView fills the fields and the distance-unit spinner
 * from the stored user and the app settings. Save runs the Saripaar validator over the annotated
 * fields. Only a passing form is posted to UpdateProfile, with trimmed text and the chosen unit's
 * id. The returned user replaces the stored one and the server's message is shown. Change password
 * sets the shared screen id and asks the activity to load it.
 */
package com.dalnelin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.Response;
import com.dalnelin.Constants;
import com.dalnelin.R;
import com.dalnelin.activity.MainActivity;
import com.dalnelin.base.BaseApplication;
import com.dalnelin.extended.CustomSpinnerAdapter;
import com.dalnelin.model.SpinnerItem;
import com.dalnelin.model.User;
import com.dalnelin.model.UserResponse;
import com.dalnelin.utils.TextUtils;
import com.dalnelin.utils.Utils;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's names, e-mail and distance unit, saved on the server; a button leads to Change
 * password.
 */
public class ProfileFragment extends Fragment implements Validator.ValidationListener {

    /**
     * The rules are checked in their order numbers, and the one that fails is passed to
     * onValidationFailed.
     */
    @Required(order = 1, message = "First name is required")
    EditText firstName;
    /**
     * Middle name has no rule, so it may be empty and is still sent.
     */
    EditText middleName;
    @Required(order = 2, message = "Last name is required")
    EditText lastName;
    /**
     * Required has the lower order, so an empty e-mail shows the required message rather than the
     * format one.
     */
    @Required(order = 3, message = "E-mail is required")
    @Email(order = 4, message = "Enter a valid e-mail")
    EditText email;
    Spinner distanceUnit;

    private MainActivity mActivity;
    private BaseApplication app;
    private Validator validator;

    public static ProfileFragment getInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MainActivity) getActivity();
        app = BaseApplication.getInstance();
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        firstName = (EditText) v.findViewById(R.id.first_name);
        middleName = (EditText) v.findViewById(R.id.middle_name);
        lastName = (EditText) v.findViewById(R.id.last_name);
        email = (EditText) v.findViewById(R.id.email);
        distanceUnit = (Spinner) v.findViewById(R.id.distance_unit);

        // A logged-in user must already be stored. Its values seed the fields each time the view
        // is created, overwriting any unsaved edits.
        User user = app.getLoggedInUser();
        firstName.setText(user.getFirstName());
        middleName.setText(user.getMiddleName());
        lastName.setText(user.getLastName());
        email.setText(user.getEmail());

        // The prompt comes first and is left out of the drop-down list.
        List<SpinnerItem> units = new ArrayList<SpinnerItem>();
        // Id 0 marks the prompt. Because the server's units follow it, position i in this list is
        // position i in the spinner.
        units.add(new SpinnerItem(0, getString(R.string.select_distance_unit)));
        units.addAll(Arrays.asList(app.getSettings().getDistancePreferences()));
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(mActivity, android.R.layout.simple_spinner_item, units, 0);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        distanceUnit.setAdapter(adapter);
        // Each item whose id equals the user's preference is selected, so with duplicate ids the
        // last one wins. When nothing matches, the spinner stays on position 0, the prompt.
        for (int i = 0; i < units.size(); i++) {
            if (units.get(i).getId() == user.getDistancePreferenceId()) {
                distanceUnit.setSelection(i);
            }
        }

        validator = new Validator(this);
        validator.setValidationListener(this);
        v.findViewById(R.id.save_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validator.validate();
            }
        });
        v.findViewById(R.id.change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared screen id must be set before loadFragment, which reads it.
                Constants.FID = 10;
                mActivity.loadFragment();
            }
        });
        mActivity.setSubtitle(getString(R.string.profile));
        return v;
    }

    @Override
    public void onValidationSucceeded() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("FirstName", TextUtils.getTrimmedString(firstName));
        params.put("MiddleName", TextUtils.getTrimmedString(middleName));
        params.put("LastName", TextUtils.getTrimmedString(lastName));
        params.put("Email", TextUtils.getTrimmedString(email));
        // The selected item's id is sent as is. If the prompt is still selected, this sends 0.
        params.put("DistancePreferenceId", ((SpinnerItem) distanceUnit.getSelectedItem()).getId());
        app.post(mActivity, "UpdateProfile", params, UserResponse.class, new Response.Listener<UserResponse>() {
            @Override
            public void onResponse(UserResponse response) {
                // Replacing the stored user means the next time this form is built it shows what
                // the server saved.
                app.setLoggedInUser(response.getUser());
                Utils.showMessageAlert(mActivity, response.getResponseInfo().getResponseMessage());
            }
        });
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Focus moves to the failing field before its message is shown.
        failedView.requestFocus();
        Utils.showMessageAlert(mActivity, failedRule.getFailureMessage());
    }
}
